/*
 * The current-tab record as MessageHandler names it (see BrowserTabInfo).
 */
package unnamed;

public class TabInfo extends BrowserTabInfo {
}
