package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Holds a context and a connection helper built from it. The handler, listener, state and delay
 * fields are left at their defaults by the constructor.
 */
public final class ServiceConnector {
    public final Context context;
    public ConnectionHelper helper;
    public boolean initialized;
    public Handler handler;
    public ServiceConnectorListener listener;
    public byte state;
    public short delay;

    public ServiceConnector(Context context) {
        this.context = context;
        this.helper = new ConnectionHelper(context, false);
    }
}
