/*
 * Source of player analytics events, with its own event flags.
 */
package unnamed;

public class PlayerEventSource {
    public EventFlags flags;
}
