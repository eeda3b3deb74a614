/*
 * Timeline that passes every lookup on to the timeline it wraps.
 */
package unnamed;

/**
 * Abstract, so a subclass supplies whatever Timeline still requires and overrides only the lookups
 * it changes; the four here pass every argument to timeline unchanged.
 */
public abstract class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // The caller's reusable period and setIds go to timeline as given, and its return value is
        // returned as is.
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long positionProjectionUs) {
        return timeline.getWindow(windowIndex, window, positionProjectionUs);
    }
}
