/*
 * Reacts to a popup being dismissed by clearing its owner's reference to that popup, with kind 0
 * handling a CardBuilder and any other kind an AddressBarView.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener2 implements PopupWindow.OnDismissListener {
    public final byte kind;
    public final Object target;
    public final PopupWindow popup;

    public DismissListener2(Object target, PopupWindow popup, byte kind) {
        this.kind = kind;
        this.target = target;
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                CardBuilder cardBuilder = (CardBuilder) this.target;
                // Cancels the scheduled dismiss task so it cannot fire after the popup is already
                // gone.
                cardBuilder.mainHandler.removeCallbacks(cardBuilder.dismissTask);
                // The reference is cleared only if it still points to this popup, so a newer popup
                // shown since is kept.
                if (cardBuilder.popup == this.popup) {
                    cardBuilder.popup = null;
                    return;
                }
                return;
            default:
                AddressBarView addressBarView = (AddressBarView) this.target;
                if (addressBarView.popup == this.popup) {
                    addressBarView.popup = null;
                    return;
                }
                return;
        }
    }
}
