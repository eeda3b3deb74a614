/*
 * The current-tab record that MainActivity.currentTabInfo builds for the component card.
 */
package unnamed;

public final class ComponentContext extends TabInfo {
}
