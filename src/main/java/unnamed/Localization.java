/*
 * The app's UI strings: the Russian source text is the key. loadLanguage reads the language chosen
 * in the settings (pref "ui_lang") and, for another language, its table from the asset
 * lang/<code>.json (source text to translation); formatString gives the translation or the source.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class Localization {
    private static volatile HashMap<String, String> table = new HashMap<>();

    private Localization() {
    }

    public static void loadLanguage(Context context) {
        HashMap<String, String> strings = new HashMap<>();
        String lang = context.getSharedPreferences("amanat", Context.MODE_PRIVATE).getString("ui_lang", "");
        if (lang != null && lang.length() > 0 && !lang.equals("ru")) {
            try (InputStream in = context.getAssets().open("lang/" + lang + ".json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                AppHelpers.copyStream(in, bytes);
                JSONObject json = new JSONObject(bytes.toString("UTF-8"));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    strings.put(key, json.optString(key, key));
                }
            } catch (Exception ignored) {
            }
        }
        table = strings;
    }

    public static String formatString(String text) {
        String translated = table.get(text);
        return translated != null ? translated : text;
    }
}
