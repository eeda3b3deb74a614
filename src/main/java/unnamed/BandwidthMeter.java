/*
 * Bandwidth meter owning the network state that changes of network type update.
 */
package unnamed;

public class BandwidthMeter {
    public NetworkState state;
}
