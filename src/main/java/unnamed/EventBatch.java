/*
 * Events of one player update: the flags of the events that happened and the flags of their
 * source.
 */
package unnamed;

public class EventBatch {
    public final Result flags;
    public final Result sourceFlags;

    public EventBatch(Result flags, Result sourceFlags) {
        this.flags = flags;
        this.sourceFlags = sourceFlags;
    }
}
