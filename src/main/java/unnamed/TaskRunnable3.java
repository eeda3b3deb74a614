/*
 * Runnable whose action is chosen by kind: 0 sets a TextView's typeface with mode as the style, 1
 * delivers a stored activity result for request code mode, 2 dispatches a result with code 0 that
 * carries the SendIntentException, and any other kind launches the intent with mode as the request
 * code. The fields are typed Object, so the casts in run only succeed when the constructor
 * arguments match the kind.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.widget.TextView;

public final class TaskRunnable3 implements Runnable {
    public final byte kind;
    public final Object subject;
    public final int mode;
    public final Object payload;

    /**
     * Stores the registry as the subject; the other constructor takes the payload first.
     */
    public TaskRunnable3(ActivityResultRegistry registry, int mode, Object payload, byte kind) {
        this.kind = kind;
        this.subject = registry;
        this.mode = mode;
        this.payload = payload;
    }

    public TaskRunnable3(Object payload, Object subject, int mode, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.subject = subject;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TextView) payload).setTypeface((Typeface) subject, mode);
                return;
            case 1: {
                // Delivers the result to its registered callback, or keeps it pending until one is registered.
                ActivityResultRegistry registry = (ActivityResultRegistry) subject;
                Object result = ((SynchronousResult) payload).value;
                // A request code with no registered key drops the result.
                String key = registry.keysByRequestCode.get(mode);
                if (key != null) {
                    CallbackEntry entry = registry.callbacksByKey.get(key);
                    if (entry != null) {
                        ResultCallback callback = entry.callback;
                        // The callback fires only if the key was still marked as launched, and
                        // removing it means each launch gets at most one delivery.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    } else {
                        // With no callback registered, any older pending entry is dropped and the
                        // result is kept in parsed form for later registration.
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, result);
                    }
                }
                return;
            }
            case 2:
                ((ActivityResultRegistry) subject).dispatchResult(mode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            default:
                ((IntentLauncher) payload).launch((Intent) subject, mode);
                return;
        }
    }
}
