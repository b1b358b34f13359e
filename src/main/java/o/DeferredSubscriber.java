/*
 * Base Reactive Streams subscriber that accepts a single upstream subscription and at once
 * requests unbounded demand, leaving the item, error and completion handlers to subclasses.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class DeferredSubscriber<T> implements Subscriber<T> {
    private Subscription upstream;

    @Override
    public final void onSubscribe(Subscription subscription) {
        Class<?> cls = getClass();
        Subscription current = this.upstream;
        // A null subscription fails here before any state changes.
        ObjectHelper.requireNonNull(subscription, "next is null");
        if (current != null) {
            // Already subscribed: drop the new upstream and report unless cancelled
            subscription.cancel();
            // A duplicate after cancellation is dropped silently; otherwise the double
            // subscription is reported against the concrete subclass.
            if (current != SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(cls);
                return;
            }
            return;
        }
        this.upstream = subscription;
        if (subscription != null) {
            // Long.MAX_VALUE means unbounded demand, so the upstream may emit without further
            // requests.
            subscription.request(java.lang.Long.MAX_VALUE);
        }
    }
}
