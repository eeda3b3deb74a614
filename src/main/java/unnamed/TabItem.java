/*
 * One entry of a synced tab set: tab id, address, load status, type ("normal" or "private") and
 * title.
 */
package unnamed;

public final class TabItem {
    public final long id;
    public final String url;
    public final String status;
    public final String type;
    public final String title;

    public TabItem(long id, String url, String status, String type, String title) {
        this.id = id;
        this.url = url;
        this.status = status;
        this.type = type;
        this.title = title;
    }
}
