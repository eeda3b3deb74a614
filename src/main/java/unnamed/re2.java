/*
 * The ints from start up to end, end excluded.
 */
package unnamed;

public final class re2 {
    public static IndexRange x(int start, int end) {
        return MathUtils.range(start, end);
    }
}
