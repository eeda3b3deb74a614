/*
 * The root telemetry configuration that a ParcelableState carries; it has no fields here, so it
 * is written as an empty object.
 */
package unnamed;

import android.os.Parcel;

public final class RootConfig extends AbstractParcelable {

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
