/*
 * MainRunnable as posted for an incoming call (kind 7).
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class RingingListener extends MainRunnable {
    public RingingListener(MainActivity activity, byte kind) {
        super(activity, kind);
    }
}
