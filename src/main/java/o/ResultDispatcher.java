/*
 * Runnable that hands a stored result to a future's callback. Nothing is delivered unless the
 * future's active flag is set; a result with a null error passes its value to onSuccess, and any
 * other result passes its error to onFailure.
 */
package o;

public final class ResultDispatcher implements Runnable {
    public final ResultFutures.Future future;
    public final ResultFutures.Result result;

    public ResultDispatcher(ResultFutures.Future future, ResultFutures.Result result) {
        this.future = future;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultFutures.Future future = this.future;
        ResultFutures.Result result = this.result;
        // The flag is read when the task runs, so clearing it after the task was queued still
        // stops delivery.
        if (future.active.get()) {
            if (result.error == null) {
                ResultCallbacks.Callback callback = future.callback;
                if (result.error == null) {
                    callback.onSuccess(result.value);
                } else {
                    throw new IllegalStateException("Result contains an error. Does not contain a value.");
                }
            } else {
                Throwable error = result.error;
                future.callback.onFailure(result.error);
            }
        }
    }
}
