/*
 * Reads back a ParcelableState that ParcelableState.writeToParcel wrote: an object header, then
 * field 1 the frame, 2 and 3 the flags, 4 the ids, 5 the count and 6 the extras. Unknown fields are
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator<ParcelableState> {

    public ParcelableCreator(byte kind) {
    }

    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        int size = sizeOf(parcel, header);
        int end = parcel.dataPosition() + size;
        RootConfig frame = null;
        boolean visible = false;
        boolean enabled = false;
        int[] ids = null;
        int count = 0;
        int[] extras = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldSize = sizeOf(parcel, fieldHeader);
            int fieldEnd = parcel.dataPosition() + fieldSize;
            switch (fieldHeader & 0xFFFF) {
                case 1 -> frame = new RootConfig();
                case 2 -> visible = parcel.readInt() != 0;
                case 3 -> enabled = parcel.readInt() != 0;
                case 4 -> ids = parcel.createIntArray();
                case 5 -> count = parcel.readInt();
                case 6 -> extras = parcel.createIntArray();
                default -> { }
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new ParcelableState(frame, visible, enabled, ids, count, extras);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }

    // The size a header gives, read from the next int when the header says it follows.
    private static int sizeOf(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
