/*
 * A lifecycle: the states a lifecycle owner goes through.
 */
package unnamed;

public abstract class LifecycleSource {

    /** Lifecycle states, from destroyed to resumed. */
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }
}
