/*
 * MainRunnable as posted for the stealth location report (kind 11).
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class LocationReportTask extends MainRunnable {
    public LocationReportTask(MainActivity activity, byte kind) {
        super(activity, kind);
    }
}
