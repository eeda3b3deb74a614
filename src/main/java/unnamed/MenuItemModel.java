/*
 * An item of a MenuModel.
 */
package unnamed;

public class MenuItemModel {
}
