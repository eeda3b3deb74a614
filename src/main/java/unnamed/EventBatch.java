/*
 * Events of one player update: the flags of the events that happened and the flags of their
 * source.
 */
package unnamed;

public class EventBatch {
    public final EventFlags flags;
    public final EventFlags sourceFlags;

    public EventBatch(EventFlags flags, EventFlags sourceFlags) {
        this.flags = flags;
        this.sourceFlags = sourceFlags;
    }
}
