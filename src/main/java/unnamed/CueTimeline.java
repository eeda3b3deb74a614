/*
 * Captions over time: the captions at a time, the time of each event and the next event index.
 */
package unnamed;

import java.util.List;

public interface CueTimeline {
    List getCues(long timeUs);

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);
}
