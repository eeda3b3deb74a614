/*
 * When and where an analytics event happened: the timeline and the media period (null when the
 * event belongs to no period).
 */
package unnamed;

public class PlaybackEventTime {
    public MediaTimeline timeline;
    public PeriodId periodId;
}
