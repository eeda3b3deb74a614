/*
 * Adapts a DispatchTarget to EventListener by passing each event and its integer unchanged to the
 * target's handle method.
 */
package unnamed;

public final class EventForwarder implements EventListener {
    public final DispatchTarget delegate;

    public EventForwarder(DispatchTarget dispatchTarget) {
        this.delegate = dispatchTarget;
    }

    @Override
    public final void dispatch(Event2 event2, int i) {
        this.delegate.handle(event2, i);
    }
}
