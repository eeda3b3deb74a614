/*
 * The ints from start up to end, end excluded.
 */
package unnamed;

public final class IntRanges {
    public static IndexRange until(int start, int end) {
        return MathUtils.range(start, end);
    }
}
