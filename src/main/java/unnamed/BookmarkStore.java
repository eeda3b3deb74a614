/*
 * The browser's bookmarks, newest first, kept in the native document store as "bookmarks".
 * items, cache and entries are the same list. loaded is set once the stored list has been read
 * (load), and only then does save write it back; bookmarks added before that are merged in.
 */
package unnamed;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookmarkStore {
    public final MainActivity activity;
    public final ArrayList<Bookmark> items = new ArrayList<>();
    public final ArrayList<Bookmark> cache = items;
    public final ArrayList<Bookmark> entries = items;
    public boolean loaded;

    public BookmarkStore(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean contains(String url) {
        for (Bookmark bookmark : items) {
            if (bookmark.url.equals(url)) return true;
        }
        return false;
    }

    public final void remove(String url) {
        items.removeIf(bookmark -> bookmark.url.equals(url));
        save();
    }

    public final JSONArray toJson() {
        JSONArray array = new JSONArray();
        try {
            for (Bookmark bookmark : items) {
                array.put(new JSONObject().put("url", bookmark.url).put("title", bookmark.title));
            }
        } catch (Exception ignored) {
        }
        return array;
    }

    /** Writes the list to the store once it has been read from there. */
    public final boolean save() {
        if (!loaded) return false;
        try {
            return DocumentStore.save(new JSONObject().put("items", toJson()), "bookmarks");
        } catch (Exception e) {
            return false;
        }
    }

    /** Reads the stored list, keeps bookmarks added meanwhile in front and writes the result back. */
    public final void load() {
        if (loaded) return;
        JSONObject data;
        try {
            JSONObject reply = new JSONObject(Native.call(new JSONObject().put("type", "doc_get").put("name", "bookmarks").toString()));
            if (reply.has("error")) return;
            data = reply.optJSONObject("data");
        } catch (Throwable e) {
            return;
        }
        JSONArray stored = data != null ? data.optJSONArray("items") : null;
        for (int i = 0; stored != null && i < stored.length(); i++) {
            JSONObject item = stored.optJSONObject(i);
            if (item != null && !contains(item.optString("url"))) {
                items.add(new Bookmark(item.optString("url"), item.optString("title")));
            }
        }
        loaded = true;
        save();
    }
}
