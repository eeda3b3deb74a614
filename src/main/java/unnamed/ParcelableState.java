/*
 * Carries a frame config, two flags, a count and two int arrays through a Parcel, each written as
 * a numbered field inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator((byte) 9);
    public final RootConfig frame;
    public final boolean visible;
    public final boolean enabled;
    public final int[] ids;
    public final int count;
    public final int[] extras;

    public ParcelableState(RootConfig frame, boolean visible, boolean enabled, int[] ids, int count, int[] extras) {
        this.frame = frame;
        this.visible = visible;
        this.enabled = enabled;
        this.ids = ids;
        this.count = count;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position from beginObject is passed to finishObject after the last field, so
        // every field write must happen between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.frame, flags);
        // Booleans and the count are each written as a header with the field number and size 4
        // followed by one int, booleans as 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeIntArray(parcel, 4, this.ids);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeIntArray(parcel, 6, this.extras);
        ParcelWriter.finishObject(parcel, start);
    }
}
