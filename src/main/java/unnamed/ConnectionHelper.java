/*
 * Connection helper bound to a context.
 */
package unnamed;

import android.content.Context;

public class ConnectionHelper {
    public ConnectionHelper(Context context, boolean flag) {
    }
}
