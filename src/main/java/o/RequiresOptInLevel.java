/*
 * Receiver for a stream's subscription handle, items, completion and errors.
 */
package o;

import org.reactivestreams.Subscription;

public interface RequiresOptInLevel<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Subscription subscriptionHandle);
}
