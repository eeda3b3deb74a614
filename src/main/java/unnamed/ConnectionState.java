/*
 * Groups the shared state of one connection: the Android context, three providers, the current
 * session and an integer state, plus a lock object and a listener list. Session and state are
 * volatile, so other threads see new values without taking the lock.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionState {
    public final Context context;
    public final ConnectionProvider fallbackProvider;
    public final ConnectionProvider backupProvider;
    public final ConnectionProvider serviceProvider;
    public volatile ServiceSession activeSession;
    public volatile int state;
    public final Object lock;
    public final CopyOnWriteArrayList listeners;

    public ConnectionState(Context context, ConnectionProvider serviceProvider, ConnectionProvider fallbackProvider, ConnectionProvider backupProvider) {
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.activeSession = null;
        this.context = context;
        this.serviceProvider = serviceProvider;
        this.fallbackProvider = fallbackProvider;
        this.backupProvider = backupProvider;
    }
}
