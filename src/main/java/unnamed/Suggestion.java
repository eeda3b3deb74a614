/*
 * One address-bar suggestion: its kind ("history" or "search"), the text shown and the URL opened.
 */
package unnamed;

public final class Suggestion {
    public final String kind;
    public final String text;
    public final String url;

    public Suggestion(String kind, String text, String url) {
        this.kind = kind;
        this.text = text;
        this.url = url;
    }
}
