/*
 * Failure consumer of a GeckoResult whose failure only needs logging (kind 12); log writes a
 * message to the app's log.
 */
package unnamed;

import android.util.Log;

import org.mozilla.geckoview.GeckoResult;

public class ErrorSink implements GeckoResult.Consumer {
    public final byte kind;

    public ErrorSink(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        Log.w("amanat", "GeckoView: " + error);
    }

    public static void log(String message) {
        Log.w("amanat", message);
    }
}
