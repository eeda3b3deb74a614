/*
 * Buttons of the "leave stealth mode?" dialog: kind 0 allows, 1 and 2 refuse the request.
 */
package unnamed;

import android.content.DialogInterface;

import dev.syrovo.MainActivity;

public final class StealthAnswerListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String nonce;
    public final byte kind;

    public StealthAnswerListener(MainActivity activity, String nonce, byte kind) {
        this.activity = activity;
        this.nonce = nonce;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 sends an allow answer and kinds 1 and 2 a refusal, tied to the request by its
        // nonce and with null as the second argument. Clearing pendingPrompt afterwards marks that
        // no prompt is open.
        MainActivity.sendStealthAnswer(nonce, null, kind == 0);
        activity.pendingPrompt = null;
    }
}
