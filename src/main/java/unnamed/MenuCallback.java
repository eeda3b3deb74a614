/*
 * Receives menu events: an item was selected in a menu, or a menu was closed.
 */
package unnamed;

public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuItemSelected(MenuModel menu);
}
