/*
 * MainRunnable as posted for failed saves (kinds 0, 3).
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class MainActivityAction extends MainRunnable {
    public MainActivityAction(MainActivity activity, byte kind) {
        super(activity, kind);
    }
}
