/*
 * One bookmark: address and title.
 */
package unnamed;

public final class Bookmark {
    public final String url;
    public final String title;

    public Bookmark(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
