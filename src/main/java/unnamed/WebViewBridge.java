/*
 * Native-messaging endpoint of the built-in add-on ("amanat"): when the add-on connects, its port
 * becomes the activity's add-on port (kept across activities) and its messages go to
 * PortMessageRouter.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.WebExtension;

public final class WebViewBridge implements WebExtension.MessageDelegate {
    public final MainActivity activity;

    public WebViewBridge(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(WebExtension.Port port) {
        activity.addonPort = port;
        MainActivity.sharedAddonPort = port;
        port.setDelegate(new PortMessageRouter(activity));
    }
}
