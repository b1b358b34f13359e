/*
 * Wraps a Flowable so subscribers see only its terminal signal: items are dropped, while
 * completion and errors are forwarded. The inner subscriber also serves as the downstream's
 * subscription, requesting everything from upstream at once and offering asynchronous fusion as a
 * queue that is always empty.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.QueueSubscription;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PassThroughFlowable<T> extends UpstreamFlowable<T, T> {
    public PassThroughFlowable(Flowable<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new PassThroughSubscriber(subscriber));
    }

    static final class PassThroughSubscriber<T> implements Subscriber<T>, QueueSubscription<T> {
        private Subscriber<? super T> downstream;
        private Subscription upstream;

        PassThroughSubscriber(Subscriber<? super T> subscriber) {
            this.downstream = subscriber;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            // SubscriptionHelper.validate rejects a second upstream subscription, keeping the
            // first one in place.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Requests without bound only after handing itself downstream, because items are
                // discarded and downstream demand is never passed on.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final boolean offer(T t) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public final boolean offer(T v1, T v2) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public final T poll() {
            return null;
        }

        @Override
        public final int requestFusion(int i) {
            // Grants only the ASYNC bit (2): a request for ANY (3) yields 2 and SYNC (1) yields 0.
            // In async mode the downstream finds poll returning null and isEmpty true, so it still
            // sees just the terminal event.
            return i & 2;
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }

        @Override
        public final void request(long j) {
        }

        @Override
        public final void cancel() {
            this.upstream.cancel();
        }

        @Override
        public final void clear() {
        }
    }
}
