/*
 * A menu. Its root menu is itself; a submenu's root is its parent's root.
 */
package unnamed;

public class MenuModel {

    public MenuModel getRootMenu() {
        return this;
    }

    /** Closes the menu; no presenters are attached to this model, so there is nothing to hide. */
    public void close(boolean allMenus) {
    }
}
