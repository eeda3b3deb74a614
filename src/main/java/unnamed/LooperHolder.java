/*
 * Pairs a Dispatcher with a Looper. The shared instance is built once, at class initialization,
 * from the main thread's Looper, so callers can read it without any setup.
 */
package unnamed;

import android.os.Looper;

public final class LooperHolder {
    public static final LooperHolder instance;
    public final Dispatcher dispatcher;
    public final Looper looper;

    static {
        Dispatcher dispatcher = new Dispatcher((byte) 13);
        Looper mainLooper = Looper.getMainLooper();
        instance = new LooperHolder(dispatcher, mainLooper);
    }

    public LooperHolder(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
