/*
 * Debounced tab-sync refresher as BrowserDelegate sees it: while active, a change posts
 * refreshTask once (scheduled) on handler, and the task flushes the tab set.
 */
package unnamed;

import android.os.Handler;

public abstract class TabsRefresher {
    public final Handler handler;
    public boolean active;
    public boolean scheduled;
    public final Runnable refreshTask = this::flush;

    protected TabsRefresher(Handler handler) {
        this.handler = handler;
    }

    public abstract void flush();
}
