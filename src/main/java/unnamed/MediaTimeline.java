/*
 * Timeline an analytics event belongs to; the same thing as Timeline.
 */
package unnamed;

public abstract class MediaTimeline extends Timeline {
}
