/*
 * Registry of activity-result callbacks: b request code to key, e keys launched and waiting, f
 * callbacks by key, g results waiting for a callback, h results kept as SenderResult until one is
 * registered.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    public final Map<Integer, String> b = new HashMap<>();
    public final ArrayList<String> e = new ArrayList<>();
    public final Map<String, CallbackEntry> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Map<String, SenderResult> h = new HashMap<>();

    /** Delivers a result for a request code; false when no key was registered for it. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = b.get(requestCode);
        if (key == null) {
            return false;
        }
        SenderResult result = new SenderResult(resultCode, data);
        CallbackEntry entry = f.get(key);
        if (entry != null && e.remove(key)) {
            entry.callback.onResult(result);
        } else {
            g.remove(key);
            h.put(key, result);
        }
        return true;
    }
}
