/*
 * Clock giving the wall time in milliseconds.
 */
package unnamed;

public class ClockSource {
    public ClockSource(byte kind) {
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
