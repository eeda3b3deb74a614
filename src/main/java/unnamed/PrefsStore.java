/*
 * Gives the shared preferences named after the given name, where heartbeat records are kept.
 */
package unnamed;

import android.content.Context;

public final class PrefsStore implements Supplier {
    private final Context context;
    private final String name;

    public PrefsStore(Context context, String name, byte kind) {
        this.context = context;
        this.name = name;
    }

    @Override
    public Object get() {
        return context.getSharedPreferences("FirebaseHeartBeat" + name, Context.MODE_PRIVATE);
    }
}
