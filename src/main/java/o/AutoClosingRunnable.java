/*
 * Wraps a task so that a ResourceHandle built from a ResourceOwner is created before the task runs
 * and closed after it returns or throws.
 */
package o;

public final class AutoClosingRunnable implements Runnable {
    private Runnable task;
    private ResourceOwner resource;

    @Override
    public final void run() {
        ResourceHandle handle = new ResourceHandle(resource);
        Runnable runnable = task;
        try {
            runnable.run();
        }
        catch (Throwable e) {
            // Close the handle anyway; a failure while closing is attached to the original error.
            try {
                handle.close();
            }
            catch (Throwable closeError) {
                try {
                    // addSuppressed is called by reflection; if that call fails, the close error
                    // is dropped and only the task's error is rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, new Object[]{closeError});
                }
                catch (Exception ignored) {
                }
            }
            throw e;
        }
        // On the normal path, an exception from close propagates directly.
        handle.close();
    }

    public AutoClosingRunnable(ResourceOwner dataSource, Runnable task) {
        this.resource = dataSource;
        this.task = task;
    }
}
