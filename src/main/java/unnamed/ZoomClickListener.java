/*
 * Click listener picked by kind: 1 and 2 run a component-card action after closing the card,
 * 3 switch to a tab from the tab list, 4 reset the page zoom from the page menu.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dev.syrovo.MainActivity;

public final class ZoomClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final byte kind;

    public ZoomClickListener(Object owner, Object target, byte kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
            case 2:
                ((CardBuilder) owner).dismissPopup();
                ((Block) target).run();
                return;
            case 3:
                MainActivity activity = (MainActivity) owner;
                activity.hideTabs();
                activity.showTab((Tab) target);
                return;
            default:
                AddressBarView bars = (AddressBarView) owner;
                ((MainActivity) bars.controller.target).setZoom(1.0f);
                ((TextView) target).setText(bars.controller.getZoomPercent() + "%");
        }
    }
}
