/*
 * Starts a new thread that runs a block.
 */
package unnamed;

public final class Threads {
    public static Thread start(int flags, Block block, Object unused) {
        return MathUtils.runInBackground(flags, block, unused);
    }
}
