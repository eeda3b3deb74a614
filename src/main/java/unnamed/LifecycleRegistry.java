/*
 * A lifecycle moved by the events dispatched to it: ON_PAUSE leaves it started, ON_STOP created.
 */
package unnamed;

public final class LifecycleRegistry extends LifecycleSource {
    private State state = State.INITIALIZED;

    public void dispatch(LifecycleEvent event) {
        state = event == LifecycleEvent.ON_PAUSE ? State.STARTED : State.CREATED;
    }
}
