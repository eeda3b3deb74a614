/*
 * The network request a work constraint asks for; null when there is none.
 */
package unnamed;

import android.net.NetworkRequest;

public final class NetworkConfig {
    public static final String TAG = Logger4.makeLogTag("NetworkRequestCompat");

    public final NetworkRequest networkRequest;

    public NetworkConfig(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }
}
