/*
 * Reads and writes an object's reference field by its raw offset.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeUtils {
    private static final Unsafe UNSAFE = UnsafeFallback.load();

    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
