/*
 * Keeps the started works by spec id: enqueuedWorkers for those running in the background,
 * foregroundWorkers for those moved to the foreground, which hold foregroundLock while any runs.
 * Both maps change only under lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public final class WorkProcessor {
    public static final String TAG = Logger4.makeLogTag("Processor");

    public final Context appContext;
    public final Object lock = new Object();
    public final Map<String, WorkerHandle> enqueuedWorkers = new HashMap<>();
    public final Map<String, WorkerHandle> foregroundWorkers = new HashMap<>();
    public PowerManager.WakeLock foregroundLock;

    public WorkProcessor(Context appContext) {
        this.appContext = appContext;
    }

    public boolean isEnqueued(String workSpecId) {
        synchronized (lock) {
            return enqueuedWorkers.containsKey(workSpecId) || foregroundWorkers.containsKey(workSpecId);
        }
    }

    /** Registers the work of the token; false when that work is already started. */
    public boolean startWork(WorkerHandle token, Object runtimeExtras) {
        synchronized (lock) {
            if (isEnqueued(token.workSpec.id)) {
                return false;
            }
            enqueuedWorkers.put(token.workSpec.id, token);
            return true;
        }
    }
}
