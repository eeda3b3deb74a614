/*
 * UiTask as posted by a screen session's full-screen change.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.GeckoSession;

public final class SessionTask extends UiTask {
    public SessionTask(MainActivity activity, boolean on, GeckoSession session, byte kind) {
        super(activity, on, session, kind);
    }
}
