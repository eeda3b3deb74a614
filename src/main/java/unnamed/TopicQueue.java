/*
 * Pending topic operations, saved in prefs.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class TopicQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public SharedPreferences prefs;
}
