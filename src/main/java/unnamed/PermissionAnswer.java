/*
 * Answer of an Android permission request made for a Gecko session (kind 6): grants or rejects
 * the session's permission callback.
 */
package unnamed;

import org.mozilla.geckoview.GeckoSession;

public final class PermissionAnswer implements ActionInvoker {
    public final GeckoSession.PermissionDelegate.Callback callback;
    public final byte kind;

    public PermissionAnswer(GeckoSession.PermissionDelegate.Callback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            callback.grant();
        } else {
            callback.reject();
        }
        return Success.INSTANCE;
    }
}
