/*
 * Default-network callback (kind 0): a change of the link type is sent to the core.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import dev.syrovo.Native;

public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager manager;
    public final byte kind;

    public NetworkCallback(ConnectivityManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        update(capabilities);
    }

    @Override
    public void onLost(Network network) {
        update(manager.getNetworkCapabilities(manager.getActiveNetwork()));
    }

    private static void update(NetworkCapabilities capabilities) {
        String link = NativeHub.linkOf(capabilities);
        if (!link.equals(NativeHub.linkType)) {
            NativeHub.linkType = link;
            Native.INSTANCE.sendLink(link);
        }
    }
}
