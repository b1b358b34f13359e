/*
 * Schedules events asynchronously. Each call becomes a ScheduleTask that carries this scheduler,
 * the target, the callback and the event, and the call returns as soon as the executor accepts it.
 * The backends, planner, storage and guard are kept in package-visible fields on the scheduler
 * that the task receives.
 */
package app;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorScheduler implements Scheduler {
    /**
     * The logger is named after EventRuntime rather than this class, so its messages go to that
     * logger.
     */
    static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    private final Executor executor;
    final Backends backends;
    final WorkPlanner workPlanner;
    final EventStorage eventStorage;
    final StoreGuard storeGuard;

    @Inject
    public ExecutorScheduler(Executor executor2, Backends backends2, WorkPlanner workPlanner2, EventStorage eventStorage2, StoreGuard storeGuard2) {
        this.executor = executor2;
        this.backends = backends2;
        this.workPlanner = workPlanner2;
        this.eventStorage = eventStorage2;
        this.storeGuard = storeGuard2;
    }

    @Override
    public final void schedule(ScheduleTarget target, ScheduledEvent event, ScheduleCallback callback) {
        // Nothing runs on the caller's thread. When the work runs depends entirely on the injected
        // executor.
        this.executor.execute(new ScheduleTask(this, target, callback, event));
    }
}
