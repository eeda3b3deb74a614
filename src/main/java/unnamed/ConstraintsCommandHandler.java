/*
 * Keeps the start id of a command together with a ConstraintsTracker built from the trackers of
 * the launcher's work manager.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    public static final String TAG = Logger4.makeLogTag("ConstraintsCmdHandler");

    public final int startId;
    public final ConstraintsTracker processor;

    public ConstraintsCommandHandler(Context context, DefaultFactory factory, int startId, IntentLauncher dispatcher) {
        this.startId = startId;
        ResultValue trackers = dispatcher.workManager.trackers;
        this.processor = new ConstraintsTracker(trackers);
    }
}
