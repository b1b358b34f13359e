/*
 * Lazily created singleton TaskRunner that forwards each call to a reassignable delegate, which
 * starts as a DefaultTaskRunner. getInstance uses double-checked locking on a volatile field so
 * that one instance is built. The main-thread executor looks up the singleton and its current
 * delegate on every run, so replacing delegate also redirects work sent through an executor
 * obtained earlier.
 */
package app;

public class AppTaskRunner extends TaskRunner {
    private static final java.util.concurrent.Executor mainThreadExecutor;
    private static volatile AppTaskRunner instance = null;
    private final TaskRunner defaultDelegate;
    public TaskRunner delegate;

    static {
        java.util.concurrent.Executor executor = runnable -> getInstance().delegate.postTask(runnable);
        mainThreadExecutor = runnable -> getInstance().delegate.executeTask(runnable);
    }

    private AppTaskRunner() {
        TaskRunner defaultRunner = new DefaultTaskRunner();
        // defaultDelegate keeps this first runner even after delegate is replaced.
        this.defaultDelegate = defaultRunner;
        this.delegate = defaultRunner;
    }

    public static AppTaskRunner getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskRunner.class) {
            if (instance == null) {
                instance = new AppTaskRunner();
            }
        }
        return instance;
    }

    @Override
    public final void executeTask(Runnable runnable) {
        this.delegate.executeTask(runnable);
    }

    @Override
    public final void postTask(Runnable runnable) {
        this.delegate.postTask(runnable);
    }

    public static java.util.concurrent.Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public final boolean isMainThread() {
        return this.delegate.isMainThread();
    }
}
