/*
 * The app's work manager: one instance per process, bound to the application context. Work is
 * enqueued on it through Enqueuer.
 */
package unnamed;

import android.content.Context;

public final class WorkManager {
    private static WorkManager instance;

    final Context context;
    /** Constraint trackers; none are kept, since the app's work has no constraints. */
    public ResultValue trackers;

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }
}
