/*
 * Parcelable snapshot of a BackStackRecord and its FragmentOp list, so it can cross a Parcel and be
 * rebuilt. Ops are flattened into parallel arrays, and the Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field means changing both
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackRecordState implements Parcelable {
    public static final Parcelable.Creator<BackStackRecordState> CREATOR = new BackStackRecordStateCreator((byte) 3);
    /**
     * Packed op ints, five per op in the order a, c, d, e, f.
     */
    public final int[] ops;
    /**
     * Per op, the l value of its fragment, or null when the op has none.
     */
    public final ArrayList fragmentWhos;
    /**
     * Ordinal of each op's g enum, indexed like fragmentWhos.
     */
    public final int[] oldMaxLifecycleStates;
    /**
     * Ordinal of each op's h enum, indexed like fragmentWhos.
     */
    public final int[] currentMaxLifecycleStates;
    public final int transition;
    public final String name;
    public final int n;
    public final int o;
    public final CharSequence p;
    public final int q;
    public final CharSequence r;
    public final ArrayList s;
    public final ArrayList t;
    public final boolean reorderingAllowed;

    public final int describeContents() {
        return 0;
    }

    public BackStackRecordState(BackStackRecord record) {
        int size = record.a.size();
        this.ops = new int[(size * 5)];
        // The record must have its g flag set, else IllegalStates.fail is called and construction stops
        // with an exception.
        if (!record.g) {
            IllegalStates.fail("Not on back stack");
            throw null;
        }
        this.fragmentWhos = new ArrayList(size);
        this.oldMaxLifecycleStates = new int[size];
        this.currentMaxLifecycleStates = new int[size];
        // every op is stored as five consecutive ints
        int pos = 0;
        for (int index = 0; index < size; index++) {
            FragmentOp op = (FragmentOp) record.a.get(index);
            this.ops[pos++] = op.a;
            Fragment fragment = op.b;
            this.fragmentWhos.add(fragment != null ? fragment.l : null);
            int[] data = this.ops;
            data[pos++] = op.c;
            data[pos++] = op.d;
            data[pos++] = op.e;
            data[pos++] = op.f;
            this.oldMaxLifecycleStates[index] = op.g.ordinal();
            this.currentMaxLifecycleStates[index] = op.h.ordinal();
        }
        this.transition = record.f;
        this.name = record.h;
        this.n = record.r;
        this.o = record.i;
        this.p = record.j;
        this.q = record.k;
        this.r = record.l;
        this.s = record.m;
        this.t = record.n;
        this.reorderingAllowed = record.o;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeIntArray(this.ops);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldMaxLifecycleStates);
        parcel.writeIntArray(this.currentMaxLifecycleStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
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
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public BackStackRecordState(Parcel parcel) {
        this.ops = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldMaxLifecycleStates = parcel.createIntArray();
        this.currentMaxLifecycleStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.n = parcel.readInt();
        this.o = parcel.readInt();
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.p = creator.createFromParcel(parcel);
        this.q = parcel.readInt();
        this.r = creator.createFromParcel(parcel);
        this.s = parcel.createStringArrayList();
        this.t = parcel.createStringArrayList();
        this.reorderingAllowed = parcel.readInt() != 0;
    }
}
