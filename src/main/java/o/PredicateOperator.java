/*
 * Flowable operator that relays every upstream item downstream and ends the stream right after the
 * first item that passes the predicate. subscribeActual wraps each downstream subscriber in a
 * PredicateSubscriber. That subscriber serves as the upstream's subscriber and as the downstream's
 * subscription, so requests and cancels pass straight through. A done flag turns later signals
 * into no-ops once completion or an error has gone downstream.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PredicateOperator<T> extends UpstreamFlowable<T, T> {
    private Predicate<? super T> predicate;

    public PredicateOperator(final Flowable<T> source, final Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(final Subscriber<? super T> subscriber) {
        source.subscribe(new PredicateSubscriber(subscriber, predicate));
    }

    // Passes items on and completes after the first item that matches the predicate.
    static final class PredicateSubscriber<T> implements Subscriber<T>, Subscription
    {
        /**
         * Set once a terminal signal has been sent downstream. After that, onNext and onComplete
         * are dropped, and any further error goes to RxJavaPlugins.
         */
        private boolean done;
        private Subscriber<? super T> downstream;
        private Predicate<? super T> predicate;
        private Subscription upstream;

        @Override
        public final void request(final long n) {
            upstream.request(n);
        }

        @Override
        public final void cancel() {
            upstream.cancel();
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public final void onError(final Throwable t) {
            if (!done) {
                done = true;
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public final void onNext(final T t) {
            if (done) {
                return;
            }
            // The item is emitted before it is tested, so the matching item itself reaches
            // downstream; with predicate x==3 over 1,2,3,4, downstream sees 1, 2 and 3, then
            // completion.
            downstream.onNext(t);
            try {
                if (!predicate.test(t)) {
                    return;
                }
            }
            catch (final Throwable t2) {
                // Fatal errors are rethrown; any other error cancels upstream and reaches
                // downstream as onError, after the item was already delivered.
                Exceptions.throwIfFatal(t2);
                upstream.cancel();
                onError(t2);
                return;
            }
            // done is set before cancelling so that anything upstream still sends is ignored.
            done = true;
            upstream.cancel();
            downstream.onComplete();
        }

        @Override
        public final void onSubscribe(final Subscription upstream) {
            // validate refuses a second subscription when upstream is already set, cancelling the
            // new one and reporting through RxJavaPlugins.
            if (!SubscriptionHelper.validate(this.upstream, upstream)) {
                return;
            }
            this.upstream = upstream;
            // Passes this rather than upstream, so downstream requests and cancels route through
            // request and cancel above.
            downstream.onSubscribe(this);
        }

        PredicateSubscriber(final Subscriber<? super T> downstream, final Predicate<? super T> predicate) {
            super();
            this.downstream = downstream;
            this.predicate = predicate;
        }
    }
}
