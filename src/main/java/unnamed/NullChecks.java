/*
 * Throws when a value is null.
 */
package unnamed;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        Checks.checkNotNull(value);
    }
}
