package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Accepts one upstream only; any later one is cancelled on arrival.
 */
public abstract class DeferredSubscriber<T> implements FlowSubscriber<T> {
    private UpstreamSubscription upstream;

    @Override
    public final void onSubscribe(UpstreamSubscription subscription) {
        Class<?> cls = getClass();
        UpstreamSubscription current = this.upstream;
        NullChecks.checkNotNull(subscription, "next is null");
        if (current != null) {
            // Already subscribed: drop the new upstream and report unless cancelled
            subscription.cancel();
            if (current != SubscriptionHelper.CANCELLED) {
                SubscriptionErrors.reportDoubleSubscription(cls);
                return;
            }
            return;
        }
        this.upstream = subscription;
        if (subscription != null) {
            // Long.MAX_VALUE means unbounded demand, so upstream may emit without further
            // requests.
            subscription.request(java.lang.Long.MAX_VALUE);
        }
    }
}
