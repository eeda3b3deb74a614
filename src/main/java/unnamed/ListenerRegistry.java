/*
 * Keeps added callbacks in a list in the order they arrive. It stores the given Dispatcher and
 * builds requests for a URL.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerRegistry implements Listener {
    public final Dispatcher dispatcher;
    public final ArrayList callbacks = new ArrayList();

    public ListenerRegistry(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void addListener(Event callback) {
        this.callbacks.add(callback);
    }

    public Request createRequest(Url url) {
        // Each call returns a new Request that wraps the URL in a Dispatcher2.
        return new Request(new Dispatcher2(url), (byte) 3);
    }
}
