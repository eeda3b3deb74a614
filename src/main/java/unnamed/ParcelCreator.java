/*
 * Reads back a ComplianceOptions that ComplianceOptions.writeToParcel wrote: an object header,
 * then fields 1 to 4, each an int. Unknown fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<ComplianceOptions> {

    public ParcelCreator(byte kind) {
    }

    @Override
    public ComplianceOptions createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        int size = sizeOf(parcel, header);
        int end = parcel.dataPosition() + size;
        int callerProductId = 0;
        int dataOwnerProductId = 0;
        int processingReason = 0;
        boolean isUserData = false;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldSize = sizeOf(parcel, fieldHeader);
            int fieldEnd = parcel.dataPosition() + fieldSize;
            switch (fieldHeader & 0xFFFF) {
                case 1 -> callerProductId = parcel.readInt();
                case 2 -> dataOwnerProductId = parcel.readInt();
                case 3 -> processingReason = parcel.readInt();
                case 4 -> isUserData = parcel.readInt() != 0;
                default -> { }
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new ComplianceOptions(callerProductId, dataOwnerProductId, processingReason, isUserData);
    }

    @Override
    public ComplianceOptions[] newArray(int size) {
        return new ComplianceOptions[size];
    }

    // The size a header gives, read from the next int when the header says it follows.
    private static int sizeOf(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
