/*
 * Toolbar-button and page-view actions of the main screen, picked by kind: 0 close the add-on
 * panel, 3 the page was touched (leave address editing), 4 close the snapshots panel, 5 close the
 * tab list, 6 open a new tab, 8/9 previous/next find match, 10 close the find bar, 11 close the
 * sheet.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class ButtonListener implements Action2 {
    public final MainActivity activity;
    public final byte kind;

    public ButtonListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                activity.closeAddonPanel();
                break;
            case 3:
                activity.hideSuggest();
                break;
            case 4:
                activity.hideShots();
                break;
            case 5:
                activity.hideTabs();
                break;
            case 6:
                activity.closeOverlays();
                MainActivity.openTab(activity, null, false, false, 14);
                activity.bindCurrentTab();
                break;
            case 8:
                activity.findInPage(true);
                break;
            case 9:
                activity.findInPage(false);
                break;
            case 10:
                activity.hideFindBar();
                break;
            default:
                activity.hideSheet();
        }
        return Success.INSTANCE;
    }
}
