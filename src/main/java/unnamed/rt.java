/*
 * Static checks: o tells whether the app holds a permission (see PermissionChecker), T checks an
 * element index and V a range of positions against a size, throwing IndexOutOfBoundsException.
 */
package unnamed;

import android.content.Context;

public final class rt {

    public static int o(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    public static int T(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range for size " + size);
        }
        return index;
    }

    public static void V(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " out of range for size " + size);
        }
    }
}
