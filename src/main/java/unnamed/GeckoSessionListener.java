/*
 * Passes a GeckoResult's value or exception, together with the stored GeckoSession, to static
 * GeckoSession methods and returns their results.
 */
package unnamed;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public final class GeckoSessionListener implements GeckoResult.OnValueListener, GeckoResult.OnExceptionListener {
    public final GeckoSession session;

    public GeckoSessionListener(GeckoSession session) {
        this.session = session;
    }

    @Override
    public GeckoResult onException(Throwable exception) {
        return GeckoSession.d(session, exception);
    }

    @Override
    public GeckoResult onValue(Object handled) {
        // The value must be a Boolean, or the cast throws.
        return GeckoSession.g(session, (Boolean) handled);
    }
}
