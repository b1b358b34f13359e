/*
 * Operation that can be cloned and enqueued, delivering its outcome to a callback as either a
 * result or a failure.
 */
package o;

public interface AsyncOperation<T> {
    interface Callback<TResult> {
        void onFailure(Throwable t);

        void onResponse(TResult result);
    }

    PendingResult<T> clone();

    void enqueue(java.util.concurrent.Executor executor, Callback<? super T> callback);

    void enqueue(Callback<? super T> callback);
}
