/*
 * Bounds a value to a range.
 */
package unnamed;

public final class RangeUtils {
    public static int coerceIn(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
