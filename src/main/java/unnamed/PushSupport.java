/*
 * The push app instances of this process, by name. install creates the default instance from the
 * app's push options; defaultApp returns it. LOCK guards instances. getApplicationContext gives the
 * context an instance was created with.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PushSupport {
    private static final String DEFAULT_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, PushSupport> instances = new HashMap<>();

    private final Context context;
    private final PushOptions options;

    private PushSupport(Context context, PushOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public static PushSupport install(Context context, PushOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (instances.containsKey(DEFAULT_NAME)) {
                throw new IllegalStateException("The default push app already exists");
            }
            PushSupport app = new PushSupport(appContext, options);
            instances.put(DEFAULT_NAME, app);
            return app;
        }
    }

    public static PushSupport defaultApp() {
        synchronized (LOCK) {
            PushSupport app = instances.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("The default push app is not set up in this process");
            }
            return app;
        }
    }
}
