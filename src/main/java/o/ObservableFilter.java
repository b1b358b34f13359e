/*
 * Flowable operator that forwards items while the predicate accepts them and ends the stream at
 * the first rejected item. subscribeActual wraps each downstream subscriber in a FilterObserver,
 * which acts as both subscriber and subscription: requests and cancels go straight upstream, and
 * items go downstream only after the test. A done flag shared by onNext, onError and onComplete
 * lets at most one terminal signal reach downstream.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ObservableFilter<T> extends UpstreamFlowable<T, T> {
    private Predicate<? super T> predicate;

    public ObservableFilter(Flowable<T> upstreamSource, Predicate<? super T> predicate) {
        super(upstreamSource);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new FilterObserver(subscriber, this.predicate));
    }

    static final class FilterObserver<T> implements Subscriber<T>, Subscription {
        private boolean done;
        private Subscriber<? super T> downstream;
        private Predicate<? super T> predicate;
        private Subscription upstream;

        FilterObserver(Subscriber<? super T> subscriber, Predicate<? super T> predicate) {
            this.downstream = subscriber;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            // The subscription is accepted only when none was set before; otherwise validate
            // refuses it, so downstream gets onSubscribe just once.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                boolean test;
                try {
                    // A fatal throwable from the predicate is rethrown; any other is handled by
                    // cancelling upstream and passing the error to onError, which sets done.
                    test = this.predicate.test(t);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    onError(th);
                    return;
                }
                if (test) {
                    this.downstream.onNext(t);
                    return;
                }
                // The first rejected item is dropped, upstream is cancelled and downstream
                // completes; for example, items 1, 2, 5, 3 with x < 4 emit 1 and 2, then complete.
                this.done = true;
                this.upstream.cancel();
                this.downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable th) {
            // An error that arrives after termination goes to the global RxJavaPlugins handler
            // instead of downstream.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public final void request(long j) {
            this.upstream.request(j);
        }

        @Override
        public final void cancel() {
            this.upstream.cancel();
        }
    }
}
