/*
 * Defers a call on a GeckoRuntime until run, for example when posted to another thread: it
 * captures the runtime, one WebNotification and a byte selector, then hands the runtime and
 * notification to one of two static GeckoRuntime methods.
 */
package unnamed;

import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.WebNotification;

public final class NotificationTask implements Runnable {
    public final byte action;
    public final WebNotification notification;
    public final GeckoRuntime runtime;

    public NotificationTask(GeckoRuntime geckoRuntime, WebNotification webNotification, byte action) {
        this.action = action;
        this.runtime = geckoRuntime;
        this.notification = webNotification;
    }

    @Override
    public final void run() {
        // action 0 selects the first runtime callback, any other value the second
        switch (this.action) {
            case 0:
                GeckoRuntime.e(this.runtime, this.notification);
                return;
            default:
                GeckoRuntime.f(this.runtime, this.notification);
                return;
        }
    }
}
