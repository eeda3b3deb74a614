/*
 * Calls one worker method chosen by mode. Mode 0 returns the worker's foreground info, and any
 * other mode runs doWork and returns its result.
 */
package unnamed;

import androidx.work.Worker;

public final class WorkerCallable extends AbstractCallable implements Action2 {
    public final byte mode;
    public final Worker worker;

    public WorkerCallable(final Worker worker, final byte mode) {
        super(0);
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final Object call() {
        switch(mode) {
            case (byte)0:
                return worker.getForegroundInfo();
            default:
                return worker.doWork();
        }
    }
}
