/*
 * Gives each media period its playback session id; a period keeps its id.
 */
package unnamed;

import java.util.HashMap;

public class SessionTracker {
    private final HashMap<Object, String> sessions = new HashMap<>();

    public String getSessionId(MediaTimeline timeline, PeriodId periodId) {
        String id = sessions.get(periodId.periodUid);
        if (id == null) {
            id = String.valueOf(sessions.size());
            sessions.put(periodId.periodUid, id);
        }
        return id;
    }
}
