/*
 * Weakly held bandwidth meter together with the source of the current network type.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class BandwidthMeterRef {
    public WeakReference ref;
    public NetworkTypeSource supplier;

    /**
     * Reports the current network type.
     */
    public interface NetworkTypeSource {
        int getNetworkType();
    }
}
