/*
 * The app's push options, read from its string resources google_app_id, google_api_key and
 * project_id. find gives null when the app has no google_app_id, that is, no push set-up.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public final class PushOptions {
    private final String applicationId;
    private final String apiKey;
    private final String projectId;

    private PushOptions(String applicationId, String apiKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    public static PushOptions find(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String applicationId = readString(resources, packageName, "google_app_id");
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        return new PushOptions(applicationId, readString(resources, packageName, "google_api_key"),
                readString(resources, packageName, "project_id"));
    }

    // The string resource of that name, or null when the app has none.
    private static String readString(Resources resources, String packageName, String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }
}
