/*
 * Completion of the push-token request started on launch: a token is handed to the native core
 * (wake_token), which uses it to wake the app.
 */
package unnamed;

import android.content.Context;

import dev.syrovo.Native;

import org.json.JSONObject;

public final class TokenListener implements Task {
    public final Context context;

    public TokenListener(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(Job job) {
        Object token = job.isSuccessful() ? job.getResult() : null;
        if (!(token instanceof String) || ((String) token).isEmpty()) return;
        try {
            Native.INSTANCE.ensureStarted(context);
            Native.send(new JSONObject().put("type", "wake_token").put("token", token).toString());
        } catch (Exception ignored) {
        }
    }
}
