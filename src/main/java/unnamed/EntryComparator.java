/*
 * Order of JSON list entries (kind 1: sites by host, ignoring case).
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

public final class EntryComparator implements Comparator<Object> {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((JSONObject) a).optString("host").compareToIgnoreCase(((JSONObject) b).optString("host"));
    }
}
