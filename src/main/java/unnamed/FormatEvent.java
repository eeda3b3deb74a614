/*
 * Run for each listener once a round of events is over, with the flags of those events; the
 * same thing as ResultCallback2, under another method name.
 */
package unnamed;

public interface FormatEvent extends ResultCallback2 {
    void dispatch(Object listener, EventFlags flags);

    @Override
    default void accept(Object listener, EventFlags flags) {
        dispatch(listener, flags);
    }
}
