/*
 * Receives a subscription, then items, then a completion or error signal.
 */
package o;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {
    void onError(Throwable throwable);
    void onSubscribe(Subscription s);
    void onComplete();
    void onNext(T item);
}
