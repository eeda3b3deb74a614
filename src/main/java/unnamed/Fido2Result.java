/*
 * The result a FIDO2 callback receives; it carries no data here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable with no fields: writeToParcel writes nothing and the creator builds a fresh instance
 * without reading the parcel.
 */
public final class Fido2Result implements Parcelable {
    public static final Parcelable.Creator<Fido2Result> CREATOR = new Parcelable.Creator<Fido2Result>() {
        @Override
        public Fido2Result createFromParcel(Parcel source) {
            return new Fido2Result();
        }

        @Override
        public Fido2Result[] newArray(int size) {
            return new Fido2Result[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
