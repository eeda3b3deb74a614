/*
 * The error for a late-initialized property read before it was set, and null-safe equality.
 */
package unnamed;

import java.util.Objects;

public final class KtIntrinsics {
    public static void throwUninitialized(String propertyName) {
        TaskUtils.throwUninitialized(propertyName);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
