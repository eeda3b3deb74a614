/*
 * Media source that forwards the events of its child: the dispatchers for source and session
 * events, and the timeline that records which period uid was replaced by the placeholder.
 */
package unnamed;

public class MediaSourceHost {
    public EventDispatcher sourceDispatcher;
    public EventDispatcher sessionDispatcher;
    public PlaceholderTimeline timeline;
}
