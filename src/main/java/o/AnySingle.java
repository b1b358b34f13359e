/*
 * Checks a flowable for a matching item and reports the answer once to a single observer.
 * subscribeActual wraps each observer in an AnySubscriber, which requests every item, tests them
 * in order and settles on the first match, completion or error. The done flag and the CANCELLED
 * marker in upstream keep any second terminal signal from reaching downstream.
 */
package o;

import io.reactivex.internal.operators.flowable.FlowableAny;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Emits true on the first item the predicate accepts and false if the source completes without
 * one. fuseToFlowable gives the same check as a flowable.
 */
public final class AnySingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {
    private Predicate<? super T> predicate;
    private Flowable<T> source;

    public AnySingle(Flowable<T> flowable, Predicate<? super T> predicate) {
        this.source = flowable;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Boolean> observer) {
        this.source.subscribe(new AnySubscriber(observer, this.predicate));
    }

    @Override
    public final Flowable<Boolean> fuseToFlowable() {
        return new FlowableAny<>(this.source, this.predicate);
    }

    static final class AnySubscriber<T> implements Subscriber<T>, Disposable {
        private boolean done;
        private SingleObserver<? super Boolean> downstream;
        private Predicate<? super T> predicate;
        private Subscription upstream;

        AnySubscriber(SingleObserver<? super Boolean> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Subscription Subscription) {
            // validate refuses a second subscription, so downstream's onSubscribe runs only once.
            if (SubscriptionHelper.validate(this.upstream, Subscription)) {
                this.upstream = Subscription;
                this.downstream.onSubscribe(this);
                // Requests without bound because only a yes/no result comes out, so there is no
                // per-item demand to honour.
                Subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                boolean matched;
                try {
                    matched = this.predicate.test(t);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    onError(th);
                    return;
                }
                if (matched) {
                    // Set before cancelling, so a later completion from upstream is ignored and a
                    // later error goes to RxJavaPlugins instead of a second result. Example: items
                    // 1, 5, 2 with predicate x > 3 give true on 5, and 2 is never tested.
                    this.done = true;
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    this.downstream.onSuccess(Boolean.TRUE);
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            // Once a result has gone out, the single observer cannot take an error, so it goes to
            // the global RxJavaPlugins handler.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.upstream = SubscriptionHelper.CANCELLED;
                // Completion with no match, including an empty source, yields false.
                this.downstream.onSuccess(Boolean.FALSE);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            // A match, completion, error or dispose all leave the CANCELLED marker, so this check
            // covers every way the subscriber ends.
            return this.upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
