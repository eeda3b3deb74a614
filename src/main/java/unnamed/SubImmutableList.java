package unnamed;

// A view over a range of another list's backing array.
public final class SubImmutableList extends a82 {
    public final a82 delegate;
    public final transient int offset;
    public final transient int length;

    public SubImmutableList(a82 immutableList, int i, int i2) {
        this.delegate = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] b() {
        return this.delegate.b();
    }

    @Override
    public final int c() {
        return this.delegate.c() + this.offset;
    }

    @Override
    public final int d() {
        return this.delegate.c() + this.offset + this.length;
    }

    @Override
    public final a82 subList(int i, int i2) {
        rt.V(i, i2, this.length);
        int i3 = this.offset;
        return this.delegate.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        rt.T(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
