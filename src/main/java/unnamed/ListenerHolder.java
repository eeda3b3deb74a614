/*
 * Plays two roles depending on the constructor used. One pairs a HandlerExecutor with a
 * ListenerKey so that post runs notifiers on a looper. The other uses resolve to turn a StoreKey
 * held in listenerHolder into a StoreHandle, cached after the first call.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerHolder {
    public Object handler;
    public JobCompletionSource callback;
    /**
     * Volatile so that other threads see the switch to StoreHandle.RESOLVED; once it is set,
     * resolve skips the lookup and returns handler.
     */
    public volatile Object listenerHolder;

    public ListenerHolder(Looper looper, Object listener, String tag) {
        this.handler = new HandlerExecutor(looper);
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotEmpty(tag);
        this.listenerHolder = new ListenerKey(listener, tag);
    }

    public void post(ListenerNotifier notifier) {
        // Wraps the notifier in a task and runs it through the executor built for the
        // constructor's looper.
        DeferredTask task = new DeferredTask(this, notifier, (byte) 16, false);
        ((HandlerExecutor) this.handler).execute(task);
    }

    public StoreHandle resolve(StoreConfig config) {
        StoreKey key = (StoreKey) this.listenerHolder;
        StoreKey resolved = StoreHandle.RESOLVED;
        if (key != resolved) {
            StoreCache cache = StoreHandle.CACHE;
            ConcurrentHashMap entries = cache.entries;
            // Set by the factory when computeIfAbsent creates a new entry.
            boolean[] created = new boolean[1];
            CacheEntry entry = (CacheEntry) entries.computeIfAbsent(key.keyFor(config.context), new EntryFactory(config, key, created));
            // Only the call whose factory created the entry schedules storage setup, so setup is
            // scheduled once for each new entry.
            if (created[0]) {
                StoreOptions options = config.options;
                Context context = config.context;
                StorageType storageType = StorageType.FILE;
                boolean restricted = false;
                if (!StorageOverride.isActive()) {
                    StoreSettings settings = options.settings();
                    // Storage counts as restricted if the settings are not configured, do not list
                    // the FILE type, or are disabled; while StorageOverride is active this check
                    // is skipped and storage counts as unrestricted.
                    restricted = !settings.isConfigured() || !settings.getStorageTypes().contains(storageType) || !settings.isEnabled();
                }
                if (restricted) {
                    StorageSetup.schedule(context, new CacheCallback(cache, (byte) 13), new DefaultFactory((byte) 24));
                } else {
                    StorageSetup.schedule(context, null, new TextFilter((byte) 23));
                }
            }
            this.handler = entry.value;
            this.listenerHolder = resolved;
        }
        return (StoreHandle) this.handler;
    }

    public ListenerHolder() {
    }
}
