/*
 * Static checks and the completion of a FIDO2 callback. A Status carries nothing here, so
 * setResult completes the callback with the pending intent.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class Fido2Utils {

    public static void setResult(Status status, PendingIntent pendingIntent, JobCompletionSource callback) {
        callback.complete(pendingIntent);
    }

    // A position may be 0 to size, both included.
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
