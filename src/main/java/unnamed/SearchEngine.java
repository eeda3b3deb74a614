/*
 * A search engine of the address bar: id, display name, letter and colour of its round button,
 * and the query URL the search text is appended to.
 */
package unnamed;

public final class SearchEngine {
    public final String id;
    public final String name;
    public final String letter;
    public final int color;
    public final String queryUrl;

    public SearchEngine(String id, String name, String letter, int color, String queryUrl) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.color = color;
        this.queryUrl = queryUrl;
    }
}
