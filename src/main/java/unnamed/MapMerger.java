/*
 * Merges two dicts: if o is empty, m comes back unchanged; otherwise o's entries go into m, or
 * into a copy of m when m is not mutable, once ensureMutable has checked the target.
 */
package unnamed;

public final class MapMerger {
    public static MutableDict merge(Object a, Object b) {
        MutableDict m = (MutableDict) a;
        MutableDict o = (MutableDict) b;
        if (!o.isEmpty()) {
            MutableDict r = m.mutable ? m : m.copy();
            r.ensureMutable();
            if (!o.isEmpty()) r.putAll(o);
            return r;
        }
        return m;
    }
}
