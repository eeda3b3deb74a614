/*
 * Periods and windows of the media being played, looked up by index or uid.
 */
package unnamed;

public abstract class Timeline {
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract Window getWindow(int windowIndex, Window window, long positionProjectionUs);
}
