/*
 * Parcelable snapshot of a td record and its list of e90 ops, so it can cross a Parcel and be
 * rebuilt. Ops are flattened into parallel arrays, and the Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field means changing both
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class ud implements Parcelable {
    public static final Parcelable.Creator<ud> CREATOR = new s12((byte) 3);
    /**
     * Packed op ints, five per op in the order a, c, d, e, f.
     */
    public final int[] h;
    /**
     * Per op, the l value of its fragment, or null when the op has none.
     */
    public final ArrayList i;
    /**
     * Ordinal of each op's g enum, indexed like i.
     */
    public final int[] j;
    /**
     * Ordinal of each op's h enum, indexed like i.
     */
    public final int[] k;
    public final int l;
    public final String m;
    public final int n;
    public final int o;
    public final CharSequence p;
    public final int q;
    public final CharSequence r;
    public final ArrayList s;
    public final ArrayList t;
    public final boolean u;

    public final int describeContents() {
        return 0;
    }

    public ud(td record) {
        int size = record.a.size();
        this.h = new int[(size * 5)];
        // The record must have its g flag set; otherwise yz.c is called and construction stops
        // with an exception.
        if (!record.g) {
            yz.c("Not on back stack");
            throw null;
        }
        this.i = new ArrayList(size);
        this.j = new int[size];
        this.k = new int[size];
        // every op is stored as five consecutive ints
        int pos = 0;
        for (int index = 0; index < size; index++) {
            e90 op = (e90) record.a.get(index);
            this.h[pos++] = op.a;
            my fragment = op.b;
            this.i.add(fragment != null ? fragment.l : null);
            int[] data = this.h;
            data[pos++] = op.c;
            data[pos++] = op.d;
            data[pos++] = op.e;
            data[pos++] = op.f;
            this.j[index] = op.g.ordinal();
            this.k[index] = op.h.ordinal();
        }
        this.l = record.f;
        this.m = record.h;
        this.n = record.r;
        this.o = record.i;
        this.p = record.j;
        this.q = record.k;
        this.r = record.l;
        this.s = record.m;
        this.t = record.n;
        this.u = record.o;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeIntArray(this.h);
        parcel.writeStringList(this.i);
        parcel.writeIntArray(this.j);
        parcel.writeIntArray(this.k);
        parcel.writeInt(this.l);
        parcel.writeString(this.m);
        parcel.writeInt(this.n);
        parcel.writeInt(this.o);
        // TextUtils writes a possibly styled CharSequence, read back by CHAR_SEQUENCE_CREATOR in
        // the Parcel constructor.
        TextUtils.writeToParcel(this.p, parcel, 0);
        parcel.writeInt(this.q);
        TextUtils.writeToParcel(this.r, parcel, 0);
        parcel.writeStringList(this.s);
        parcel.writeStringList(this.t);
        // The boolean travels as an int, 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(this.u ? 1 : 0);
    }

    public ud(Parcel parcel) {
        this.h = parcel.createIntArray();
        this.i = parcel.createStringArrayList();
        this.j = parcel.createIntArray();
        this.k = parcel.createIntArray();
        this.l = parcel.readInt();
        this.m = parcel.readString();
        this.n = parcel.readInt();
        this.o = parcel.readInt();
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.p = creator.createFromParcel(parcel);
        this.q = parcel.readInt();
        this.r = creator.createFromParcel(parcel);
        this.s = parcel.createStringArrayList();
        this.t = parcel.createStringArrayList();
        this.u = parcel.readInt() != 0;
    }
}
