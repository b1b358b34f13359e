/*
 * Defers an error report: running it looks up the listener for the state's target through
 * ErrorListeners.get and passes it the stored exception.
 */
package app;

public final class ErrorTask implements Runnable {
    public final Exception error;
    public final LoadOperation.State state;

    public ErrorTask(LoadOperation.State state, Exception error) {
        this.state = state;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ErrorListeners.get(this.state.target).onError(this.error);
    }
}
