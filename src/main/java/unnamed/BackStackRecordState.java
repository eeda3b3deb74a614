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
     * Packed op ints, five per op in the order cmd, enterAnim, exitAnim, popEnterAnim, popExitAnim.
     */
    public final int[] ops;
    /**
     * Per op, the who value of its fragment, or null when the op has none.
     */
    public final ArrayList fragmentWhos;
    /**
     * Ordinal of each op's oldMaxState, indexed like fragmentWhos.
     */
    public final int[] oldMaxLifecycleStates;
    /**
     * Ordinal of each op's currentMaxState, indexed like fragmentWhos.
     */
    public final int[] currentMaxLifecycleStates;
    public final int transition;
    public final String name;
    public final int index;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitleText;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbShortTitleText;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;

    public final int describeContents() {
        return 0;
    }

    public BackStackRecordState(BackStackRecord record) {
        int size = record.ops.size();
        this.ops = new int[(size * 5)];
        // The record must have its addToBackStack flag set, else IllegalStates.fail is called and
        // construction stops with an exception.
        if (!record.addToBackStack) {
            IllegalStates.fail("Not on back stack");
            throw null;
        }
        this.fragmentWhos = new ArrayList(size);
        this.oldMaxLifecycleStates = new int[size];
        this.currentMaxLifecycleStates = new int[size];
        // every op is stored as five consecutive ints
        int pos = 0;
        for (int index = 0; index < size; index++) {
            FragmentOp op = record.ops.get(index);
            this.ops[pos++] = op.cmd;
            Fragment fragment = op.fragment;
            this.fragmentWhos.add(fragment != null ? fragment.who : null);
            int[] data = this.ops;
            data[pos++] = op.enterAnim;
            data[pos++] = op.exitAnim;
            data[pos++] = op.popEnterAnim;
            data[pos++] = op.popExitAnim;
            this.oldMaxLifecycleStates[index] = op.oldMaxState.ordinal();
            this.currentMaxLifecycleStates[index] = op.currentMaxState.ordinal();
        }
        this.transition = record.transition;
        this.name = record.name;
        this.index = record.index;
        this.breadCrumbTitleRes = record.breadCrumbTitleRes;
        this.breadCrumbTitleText = record.breadCrumbTitleText;
        this.breadCrumbShortTitleRes = record.breadCrumbShortTitleRes;
        this.breadCrumbShortTitleText = record.breadCrumbShortTitleText;
        this.sharedElementSourceNames = record.sharedElementSourceNames;
        this.sharedElementTargetNames = record.sharedElementTargetNames;
        this.reorderingAllowed = record.reorderingAllowed;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeIntArray(this.ops);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldMaxLifecycleStates);
        parcel.writeIntArray(this.currentMaxLifecycleStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.index);
        parcel.writeInt(this.breadCrumbTitleRes);
        // TextUtils writes a possibly styled CharSequence, read back by CHAR_SEQUENCE_CREATOR in
        // the Parcel constructor.
        TextUtils.writeToParcel(this.breadCrumbTitleText, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbShortTitleText, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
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
        this.index = parcel.readInt();
        this.breadCrumbTitleRes = parcel.readInt();
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.breadCrumbTitleText = creator.createFromParcel(parcel);
        this.breadCrumbShortTitleRes = parcel.readInt();
        this.breadCrumbShortTitleText = creator.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        this.reorderingAllowed = parcel.readInt() != 0;
    }
}
