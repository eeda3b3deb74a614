/*
 * Handler helpers of API 28.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {

    /** A handler on the looper whose messages are asynchronous. */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
