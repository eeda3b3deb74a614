/*
 * Under one name: argument and state checks, a one-item list, the hex identity of an object, and
 * the app's secureScreens flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Preconditions {
    /** While set, an open section screen makes the window secure (FLAG_SECURE). */
    public static boolean secureScreens;

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The object's identity hash in hex, as in Object.toString. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String checkNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }
}
