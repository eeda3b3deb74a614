/*
 * Holds the application context for the event store set-up.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
