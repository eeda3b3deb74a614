/*
 * Static helpers: type codes of stored values, prefixed counts, closing a resource and the
 * finished work states.
 */
package unnamed;

public final class StringBuilders {
    // 1 Boolean, 2 String, 3 Long, 4 Double, 0 anything else.
    public static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof String) {
            return 2;
        }
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        return 0;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    // Work states counted from 1: 3 succeeded, 4 failed and 6 cancelled are finished.
    public static boolean isFinished(int state) {
        return state == 3 || state == 4 || state == 6;
    }
}
