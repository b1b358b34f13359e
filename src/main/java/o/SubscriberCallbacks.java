/*
 * Callback contract for events from RxJava InnerQueuedSubscriber instances: subscription, each
 * item, an error and completion. Every callback except completion receives the sending subscriber.
 */
package o;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface SubscriberCallbacks<T> {
    void onComplete();

    void onError(InnerQueuedSubscriber<T> innerQueuedSubscriber, Throwable th);

    void onNext(InnerQueuedSubscriber<T> innerQueuedSubscriber, T t);

    void onSubscribe(InnerQueuedSubscriber<T> innerQueuedSubscriber);
}
