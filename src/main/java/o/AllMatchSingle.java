/*
 * Emits, as a Single, whether every element of a Flowable passes a predicate. subscribeActual
 * wraps the downstream SingleObserver in an AllMatchObserver and subscribes it to the source. The
 * observer requests all elements and tests each one in onNext. It cancels the upstream as soon as
 * one fails or the predicate throws, and otherwise emits true on completion. fuseToFlowable gives
 * the same check as a FlowableAll over the same source and predicate.
 */
package o;

import io.reactivex.internal.operators.flowable.FlowableAll;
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

public final class AllMatchSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {
    private Predicate<? super T> predicate;
    private Flowable<T> source;

    public AllMatchSingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Boolean> downstream) {
        // Each subscription gets its own observer, so the done flag and upstream reference are
        // never shared between subscribers.
        AllMatchSingle.AllMatchObserver<T> observer = new AllMatchSingle.AllMatchObserver<>(downstream, this.predicate);
        this.source.subscribe(observer);
    }

    @Override
    public final Flowable<Boolean> fuseToFlowable() {
        return new FlowableAll<>(this.source, this.predicate);
    }

    static final class AllMatchObserver<T> implements Subscriber<T>, Disposable {
        private Subscription upstream;
        private boolean done;
        private SingleObserver<? super Boolean> downstream;
        private Predicate<? super T> predicate;

        AllMatchObserver(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            // SubscriptionHelper.validate returns false and cancels the new subscription when
            // upstream is already set, so a repeated onSubscribe keeps the first one.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Requests an unbounded amount, since elements are only tested and never buffered.
                subscription.request(java.lang.Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T item) {
            if (!this.done) {
                boolean matches;
                try {
                    matches = this.predicate.test(item);
                } catch (Throwable error) {
                    // Fatal errors are rethrown; any other error cancels the upstream and ends the
                    // Single through onError, which also sets done.
                    Exceptions.throwIfFatal(error);
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    this.onError(error);
                    return;
                }

                // The first element failing the predicate decides the result.
                if (!matches) {
                    // done is set before cancelling and emitting, so elements, completion or
                    // errors arriving afterwards are dropped or sent to RxJavaPlugins.
                    this.done = true;
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    this.downstream.onSuccess(false);
                }

            }
        }

        @Override
        public final void onError(Throwable error) {
            if (this.done) {
                // A result has already been emitted, so the error cannot reach the downstream and
                // goes to the global RxJava handler.
                RxJavaPlugins.onError(error);
            } else {
                this.done = true;
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onError(error);
            }
        }

        @Override
        public final void onComplete() {
            // Reached only if no element failed: for 2, 4, 6 with an is-even predicate, every test
            // passes and true is emitted; an empty source also yields true.
            if (!this.done) {
                this.done = true;
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onSuccess(true);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
