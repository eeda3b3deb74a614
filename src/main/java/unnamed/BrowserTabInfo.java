/*
 * The local browser state shown on the browser card: current tab title and address, tab count.
 */
package unnamed;

public class BrowserTabInfo {
    public String title = "";
    public String url = "";
    public int tabCount;
}
