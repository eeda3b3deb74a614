/*
 * Bandwidth meter owning the network state that changes of network type update.
 */
package unnamed;

public class Controller {
    public NetworkState state;
}
