/*
 * Base of the menu presenters: the menu shown and the callback told of its events.
 */
package unnamed;

public class MenuPresenterBase {
    public MenuModel menu;
    public MenuCallback callback;
}
