/*
 * The native core's JSON document store: save writes a named document with doc_put.
 */
package unnamed;

import dev.syrovo.Native;

import org.json.JSONObject;

public final class DocumentStore {
    private DocumentStore() {
    }

    /** Stores data under name; true when the core's reply parses and carries no error. */
    public static boolean save(JSONObject data, String name) {
        try {
            String reply = Native.call(new JSONObject().put("type", "doc_put").put("name", name).put("data", data).toString());
            return !new JSONObject(reply).has("error");
        } catch (Throwable e) {
            return false;
        }
    }
}
