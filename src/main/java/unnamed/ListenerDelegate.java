/*
 * Forwards each event to the registry held in delegate by passing it to addListener. While
 * delegate is null, events are dropped.
 */
package unnamed;

public final class ListenerDelegate implements Listener {

    public ListenerRegistry delegate;

    @Override
    public final void onEvent(Event event) {
        ListenerRegistry delegate = this.delegate;
        if (delegate != null) {
            delegate.addListener(event);
        }
    }
}
