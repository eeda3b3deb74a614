/*
 * Null-safe equality.
 */
package unnamed;

import java.util.Objects;

/**
 * Delegates to Objects.equals: two nulls are equal; one null is not.
 */
public final class ValueChecks {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
