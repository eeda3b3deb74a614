/*
 * Shared task executors of the app: delegate.executor runs background (disk) tasks on four
 * threads.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();

    public final Delegate delegate = new Delegate();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    /** The executors used unless replaced. */
    public static final class Delegate {
        public final Executor executor = Executors.newFixedThreadPool(4);
    }
}
