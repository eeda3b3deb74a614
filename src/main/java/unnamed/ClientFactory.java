/*
 * Builds a service client; TaskUtils implements it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Its single method takes the context, looper, config, options and both listeners, and returns the
 * built client.
 */
public interface ClientFactory {
    com.google.android.gms.common.internal.a buildClient(Context context, Looper looper, ClientConfig config,
            Object options, ConnectionCallback connectionCallback, ConnectionFailedListener failedListener);
}
