/*
 * Throws IllegalArgumentException when a condition on an argument does not hold.
 */
package unnamed;

public final class ArgChecks {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
