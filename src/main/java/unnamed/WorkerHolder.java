/*
 * The connection a child-process service is bound with; it holds the worker that the launcher
 * thread starts for that process.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class WorkerHolder implements ServiceConnection {
    public Worker2 worker;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
