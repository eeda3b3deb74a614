/*
 * Holds timed entries and answers queries about them by time.
 */
package unnamed;

public interface TimelineStore {

    void clear();

    ReadOnlyArrayList getEntriesAt(long time);

    long getNextStart(long time);

    long getPreviousEnd(long time);

    void remove(long time);

    boolean add(TimedEntry entry, long currentTime);
}
