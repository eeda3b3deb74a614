/*
 * Parcelable creator of back stack snapshots (ud).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class s12 implements Parcelable.Creator<ud> {

    public s12(byte kind) {
    }

    @Override
    public ud createFromParcel(Parcel parcel) {
        return new ud(parcel);
    }

    @Override
    public ud[] newArray(int size) {
        return new ud[size];
    }
}
