/*
 * Receiver of a JSON reply (the sites list for the add-on).
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onResult(JSONObject result);
}
