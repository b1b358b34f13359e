/*
 * Callback contract for a consumer of inner queued observers: each inner observer passes itself
 * when reporting an item, an error or completion, and there is also a parameterless update hook.
 */
package app;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerObserverListener<T> {
    public void update();

    public void onComplete(InnerQueuedObserver<T> observer);

    public void onError(InnerQueuedObserver<T> observer, Throwable error);

    public void onItem(InnerQueuedObserver<T> observer, T item);
}
