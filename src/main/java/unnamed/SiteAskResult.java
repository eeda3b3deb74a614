/*
 * Pending answer to a site's request for cloud access: complete sends it to the core once.
 */
package unnamed;

import dev.syrovo.Native;

import org.json.JSONObject;

public final class SiteAskResult {
    public final long id;
    private boolean sent;

    public SiteAskResult(long id) {
        this.id = id;
    }

    /** allow: access granted; unasked: no one answered (the dialog could not be shown or was closed). */
    public final synchronized void complete(Boolean allow, Boolean unasked) {
        if (sent) return;
        sent = true;
        try {
            Native.send(new JSONObject().put("type", "site_answer").put("id", id)
                    .put("allow", allow.booleanValue()).put("unasked", unasked.booleanValue()).toString());
        } catch (Exception ignored) {
        }
    }
}
