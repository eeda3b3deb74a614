/*
 * Keeps added callbacks in a list in the order they arrive. It stores the given Dispatcher and
 * builds requests for a URL.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerRegistry implements Listener {
    public final Dispatcher listeners;
    public final ArrayList dispatcher = new ArrayList();

    public ListenerRegistry(Dispatcher listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void addListener(Event callback) {
        ((ArrayList)this.dispatcher).add(callback);
    }

    public Request createRequest(Url url) {
        // Each call returns a new Request that wraps the URL in a Dispatcher2.
        return new Request(new Dispatcher2(url), (byte) 3);
    }
}
