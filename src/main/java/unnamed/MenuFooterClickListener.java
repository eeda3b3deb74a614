/*
 * Footer rows of the page menu (1 "about" line with the version, 2 settings): closes the menu and
 * hands the command to the bar's menu listener.
 */
package unnamed;

import android.view.View;

public final class MenuFooterClickListener implements View.OnClickListener {
    public final AddressBarView bars;
    public final byte kind;

    public MenuFooterClickListener(AddressBarView bars, byte kind) {
        this.bars = bars;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        bars.hideOverlay();
        if (bars.menuListener != null) {
            bars.menuListener.invoke(kind == 1 ? "about" : "settings");
        }
    }
}
