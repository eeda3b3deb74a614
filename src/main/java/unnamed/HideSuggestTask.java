/*
 * MainRunnable as posted for the stealth location report (kind 11).
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class HideSuggestTask extends MainRunnable {
    public HideSuggestTask(MainActivity activity, byte kind) {
        super(activity, kind);
    }
}
