/*
 * Sets a flag when run; used to mark a task as cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagRunnable implements Runnable {
    private final AtomicBoolean flag;

    public FlagRunnable(AtomicBoolean flag, byte kind) {
        this.flag = flag;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
