/*
 * A listener and the tag it was registered under.
 */
package unnamed;

public final class ListenerKey {
    final Object listener;
    private final String tag;

    public ListenerKey(Object listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }
}
