package o;

import io.reactivex.internal.operators.flowable.FlowableAll;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Emits true when every element passes the predicate, including when the source is empty. Emits
 * false at the first failure. Errors pass through.
 */
public final class AllMatchSingle<T> extends SingleOperation<Boolean> implements FlowConvertible<Boolean> {
    private ElementPredicate<? super T> predicate;
    private FlowSource<T> source;

    public AllMatchSingle(FlowSource<T> source, ElementPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(SingleResultObserver<? super Boolean> downstream) {
        AllMatchSingle.AllMatchObserver<T> observer = new AllMatchSingle.AllMatchObserver<>(downstream, this.predicate);
        this.source.subscribe(observer);
    }

    /**
     * Gives the flowable form over the same source and predicate.
     */
    @Override
    public final FlowSource<Boolean> toObservable() {
        return new FlowableAll<>(this.source, this.predicate);
    }

    static final class AllMatchObserver<T> implements FlowSubscriber<T>, DisposableResource {
        private FlowSubscription upstream;
        private boolean done;
        private SingleResultObserver<? super Boolean> downstream;
        private ElementPredicate<? super T> predicate;

        AllMatchObserver(SingleResultObserver<? super Boolean> downstream, ElementPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(FlowSubscription subscription) {
            // Accepts only the first subscription.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Unbounded request, so every element can be tested without backpressure stalls.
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
                    // Fatal errors are rethrown, not delivered downstream.
                    FatalErrors.throwIfFatal(error);
                    this.upstream.cancel();
                    // Marked cancelled before onError, so isDisposed is already true when the
                    // error is delivered.
                    this.upstream = SubscriptionHelper.CANCELLED;
                    this.onError(error);
                    return;
                }

                // The first element failing the predicate decides the result.
                if (!matches) {
                    this.done = true;
                    // Cancel first so no more elements are tested. Done makes later events no-ops.
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    this.downstream.onSuccess(false);
                }

            }
        }

        @Override
        public final void onError(Throwable error) {
            if (this.done) {
                // Downstream already has a result, so a late error goes to the global hook.
                ErrorHooks.onError(error);
            } else {
                this.done = true;
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onError(error);
            }
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.upstream = SubscriptionHelper.CANCELLED;
                // Reached only when no element failed, an empty source included.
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
