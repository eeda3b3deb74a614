/*
 * Null-safe equality, and the error for a late-initialized property read before it was set.
 */
package unnamed;

import java.util.Objects;

public final class Intrinsics {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        TaskUtils.throwUninitialized(propertyName);
    }
}
