/*
 * Runnable base holding a millisecond delay and a pending flag, both set by the constructor.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public boolean pending;
    public long delayMillis;

    public TimedTask(long delay, boolean isPending) {
        this.delayMillis = delay;
        this.pending = isPending;
    }
}
