/*
 * Moves running work to the foreground (see TaskRunnable's default branch): it looks the spec up
 * through workSpecDao and hands the worker to processor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundUpdater {
    public final WorkDatabase.WorkSpecDao workSpecDao;
    public final WorkProcessor processor;

    public ForegroundUpdater(WorkDatabase.WorkSpecDao workSpecDao, WorkProcessor processor) {
        this.workSpecDao = workSpecDao;
        this.processor = processor;
    }
}
