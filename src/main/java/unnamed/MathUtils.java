/*
 * Number helpers: bounding a value, int ranges, a ceiling for a float, and running a block on a
 * new thread.
 */
package unnamed;

public final class MathUtils {
    /** value bounded to min..max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** value bounded to min..max. */
    public static long clampLong(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The ints from start up to end, end excluded. */
    public static IndexRange range(int start, int end) {
        return new IndexRange(start, end - 1);
    }

    /** The ints from start up to end, end excluded. */
    public static IntSpan until(int start, int end) {
        return new IntSpan(start, end - 1, 1);
    }

    /** value, but no more than max. */
    public static float coerceAtMost(float value, float max) {
        return Math.min(value, max);
    }

    /**
     * Starts a new thread that runs the block. The flags and the last argument are the defaults
     * that callers pass unchanged.
     */
    public static Thread runInBackground(int flags, Block block, Object unused) {
        Thread thread = new Thread(block::call);
        thread.start();
        return thread;
    }
}
