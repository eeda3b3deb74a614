/*
 * Bundles the executor, backend registry, scheduler and two providers that a task worker needs, so
 * they travel as one object. The shared logger is named after TaskWorker.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDependencies {
    public static final Logger LOG;
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final TransportContextBuilder scheduler;
    public final DatabaseProvider primaryClock;
    public final DatabaseProvider secondaryClock;

    static {
        // The logger is named after TaskWorker rather than this class, so its records appear under
        // that name.
        LOG = Logger.getLogger(TaskWorker.class.getName());
    }

    public TaskDependencies(
        final Executor executor,
        final BackendRegistry backendRegistry,
        final TransportContextBuilder scheduler,
        final DatabaseProvider primaryClock,
        final DatabaseProvider secondaryClock
    ) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
