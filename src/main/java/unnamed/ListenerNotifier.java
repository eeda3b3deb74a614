/*
 * Tells a held listener about an event.
 */
package unnamed;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
