/*
 * Connects the GeckoView login autocomplete to a native JSON request channel. Fetch, save and use
 * events each become a JSON request with a "type" field passed to Native.call, and responses are
 * parsed back from JSON strings. Failures never reach GeckoView: a failed fetch yields an empty
 * array, a failed save is kept in pendingSaves, and a failed use report is dropped.
 */
package unnamed;

import dev.syrovo.Native;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.geckoview.Autocomplete;
import org.mozilla.geckoview.GeckoResult;

public final class LoginStorageDelegate implements Autocomplete.StorageDelegate {
    public static final LoginStorageDelegate INSTANCE = new LoginStorageDelegate();
    /**
     * Holds login JSON whose save failed; this class only adds to it, under a lock on the list
     * itself, so other code touching it should take the same lock.
     */
    public static final ArrayList<JSONObject> pendingSaves = new ArrayList<>();

    /**
     * Any failure building the request, calling native code or parsing the reply leaves resp null,
     * which leads to an empty result.
     */
    @Override
    public GeckoResult<Autocomplete.LoginEntry[]> onLoginFetch(String domain) {
        JSONObject resp;
        try {
            JSONObject req = new JSONObject()
                    .put("type", "login_fetch")
                    .put("domain", domain);
            resp = new JSONObject(Native.call(req.toString()));
        } catch (Throwable e) {
            resp = null;
        }
        if (resp != null) {
            JSONArray items = resp.optJSONArray("items");
            if (items != null) {
                List<Autocomplete.LoginEntry> entries = new ArrayList<>();
                Iterator iterator = MathUtils.range(0, items.length()).iterator();
                while (iterator.hasNext()) {
                    // optJSONObject returns null for entries that are not objects, and those
                    // entries are skipped.
                    JSONObject item = items.optJSONObject(((PrimitiveIntIterator) iterator).nextInt());
                    Autocomplete.LoginEntry entry = null;
                    if (item != null) {
                        // optString yields "" for missing keys; only the form action origin and
                        // HTTP realm are turned back into null, while the other fields keep "".
                        entry = new Autocomplete.LoginEntry.Builder()
                                .guid(item.optString("guid"))
                                .origin(item.optString("origin"))
                                .formActionOrigin(nullIfEmpty(item.optString("form_action_origin")))
                                .httpRealm(nullIfEmpty(item.optString("http_realm")))
                                .username(item.optString("username"))
                                .password(item.optString("password"))
                                .build();
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                return GeckoResult.fromValue(
                        entries.toArray(new Autocomplete.LoginEntry[0]));
            }
        }
        return GeckoResult.fromValue(new Autocomplete.LoginEntry[0]);
    }

    /**
     * The argument is never null here because optString always returns a string.
     */
    private static String nullIfEmpty(String str) {
        return str.length() == 0 ? null : str;
    }

    @Override
    public void onLoginSave(Autocomplete.LoginEntry login) {
        try {
            // Null guid, form action origin and HTTP realm are written as "", which the fetch path
            // turns back into null for the latter two.
            JSONObject obj = new JSONObject()
                    .put("guid", login.guid != null ? login.guid : "")
                    .put("origin", login.origin)
                    .put("form_action_origin",
                            login.formActionOrigin != null ? login.formActionOrigin : "")
                    .put("http_realm", login.httpRealm != null ? login.httpRealm : "")
                    .put("username", login.username)
                    .put("password", login.password);
            if (trySaveLogin(obj)) return;
            synchronized (pendingSaves) {
                pendingSaves.add(obj);
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchanged, so the override needn't declare it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Success requires a reply that parses as JSON and has no "error" key; any thrown exception
     * counts as failure.
     */
    public static boolean trySaveLogin(JSONObject loginData) {
        try {
            JSONObject req = new JSONObject()
                    .put("type", "login_save")
                    .put("login", loginData);
            JSONObject resp = new JSONObject(Native.call(req.toString()));
            return !resp.has("error");
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void onLoginUsed(Autocomplete.LoginEntry entry, int usageHandle) {
        String guid = entry.guid;
        if (guid == null) return;
        try {
            JSONObject req = new JSONObject()
                    .put("type", "login_used")
                    .put("guid", guid);
            Native.call(req.toString());
        } catch (Throwable e) {
            // fire-and-forget, ignore errors
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
