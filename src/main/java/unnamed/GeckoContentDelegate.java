/*
 * Receives GeckoView content events and routes them to the activity. A close request closes the
 * screen directly, while a full-screen change is posted to the activity's main handler.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;

public final class GeckoContentDelegate implements GeckoSession.ContentDelegate {

    public final MainActivity activity;

    public GeckoContentDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCloseRequest(GeckoSession geckoSession) {
        MainActivityCompanion log = MainActivity.LOG;
        activity.closeScreen();
    }

    @Override
    public final void onFullScreen(GeckoSession geckoSession, boolean full) {
        MainActivityCompanion log = MainActivity.LOG;
        MainActivity mainActivity = activity;
        // SessionTask with kind 1 carries the flag and the session, so the change is applied later
        // on the handler's thread.
        mainActivity.mainHandler.post(new SessionTask(mainActivity, full, geckoSession, (byte) 1));
    }
}
