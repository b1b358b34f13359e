/*
 * Reactive Streams Subscriber that redeclares onSubscribe and adds no further members.
 */
package o;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface SubscriptionAwareSubscriber<T> extends Subscriber<T> {
    @Override
    void onSubscribe(Subscription streamSubscription);
}
