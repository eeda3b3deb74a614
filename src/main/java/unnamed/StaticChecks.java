/*
 * Static checks: checkSelfPermission tells whether the app holds a permission (see
 * PermissionChecker), checkElementIndex checks an element index and checkPositionIndexes a range of
 * positions against a size, throwing IndexOutOfBoundsException.
 */
package unnamed;

import android.content.Context;

public final class StaticChecks {

    public static int checkSelfPermission(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range for size " + size);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " out of range for size " + size);
        }
    }
}
