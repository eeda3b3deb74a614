/*
 * MainRunnable as posted for shared files that could not be read (kind 2).
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class ActivityAction extends MainRunnable {
    public ActivityAction(MainActivity activity, byte kind) {
        super(activity, kind);
    }
}
