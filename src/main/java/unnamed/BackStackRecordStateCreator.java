/*
 * Parcelable creator of back stack snapshots (BackStackRecordState).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds each BackStackRecordState by handing the Parcel to its Parcel constructor.
 */
public final class BackStackRecordStateCreator implements Parcelable.Creator<BackStackRecordState> {

    public BackStackRecordStateCreator(byte kind) {
    }

    @Override
    public BackStackRecordState createFromParcel(Parcel parcel) {
        return new BackStackRecordState(parcel);
    }

    @Override
    public BackStackRecordState[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new BackStackRecordState[size];
    }
}
