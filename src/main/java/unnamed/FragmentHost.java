/*
 * A fragment manager: the intent-sender requests in the order they were started, and the
 * fragments it holds by who string.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class FragmentHost {
    public final ArrayDeque<SenderRequest> pendingSenders = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();

    /** The active fragments by who string. */
    public static final class FragmentStore {
        public final Map<String, HostedFragment> active = new HashMap<>();

        public HostedFragment findByWho(String who) {
            return active.get(who);
        }
    }
}
