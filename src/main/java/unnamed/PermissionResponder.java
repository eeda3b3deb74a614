/*
 * Completes a pending GeckoResult when a dialog button is pressed. The answer is fixed by the kind
 * given at construction, not by which button was clicked, so each button needs its own responder.
 */
package unnamed;

import android.content.DialogInterface;

import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.WebExtension;

public final class PermissionResponder implements DialogInterface.OnClickListener {
    public final byte kind;
    public final GeckoResult result;

    public PermissionResponder(GeckoResult result, byte kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Kinds 0 and 1 answer an extension permission prompt, differing only in the first flag,
        // which grants or refuses; kind 2 allows, and every other kind denies.
        switch (this.kind) {
            case 0 -> result.complete(new WebExtension.PermissionPromptResponse(true, false, false));
            case 1 -> result.complete(new WebExtension.PermissionPromptResponse(false, false, false));
            case 2 -> result.complete(AllowOrDeny.ALLOW);
            default -> result.complete(AllowOrDeny.DENY);
        }
    }
}
