/*
 * Registry of activity-result callbacks: keys by request code, the keys launched and waiting, the
 * callbacks by key, results waiting for a callback (parsedPendingResults), and results kept as
 * SenderResult until one is registered (pendingResults).
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    public final Map<Integer, String> keysByRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, CallbackEntry> callbacksByKey = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Map<String, SenderResult> pendingResults = new HashMap<>();

    /** Delivers a result for a request code; false when no key was registered for it. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        SenderResult result = new SenderResult(resultCode, data);
        CallbackEntry entry = callbacksByKey.get(key);
        if (entry != null && launchedKeys.remove(key)) {
            entry.callback.onResult(result);
        } else {
            parsedPendingResults.remove(key);
            pendingResults.put(key, result);
        }
        return true;
    }
}
