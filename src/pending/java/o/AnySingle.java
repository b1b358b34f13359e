package o;

import io.reactivex.internal.operators.flowable.FlowableAny;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Emits true on the first item the predicate accepts and false if the source completes without
 * one. toFlow gives the same check as a flowable.
 */
public final class AnySingle<T> extends SingleStream<Boolean> implements FlowConvertible<Boolean> {
    private ValuePredicate<? super T> predicate;
    private FlowStream<T> source;

    public AnySingle(FlowStream<T> flowable, ValuePredicate<? super T> predicate) {
        this.source = flowable;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super Boolean> observer) {
        this.source.subscribe(new AnySubscriber(observer, this.predicate));
    }

    @Override
    public final FlowStream<Boolean> toFlow() {
        return new FlowableAny<>(this.source, this.predicate);
    }

    static final class AnySubscriber<T> implements StreamSubscriber<T>, StreamDisposable {
        private boolean done;
        private ResultObserver<? super Boolean> downstream;
        private ValuePredicate<? super T> predicate;
        private StreamSubscription upstream;

        AnySubscriber(ResultObserver<? super Boolean> observer, ValuePredicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(StreamSubscription Subscription) {
            if (SubscriptionHelper.validate(this.upstream, Subscription)) {
                this.upstream = Subscription;
                this.downstream.onSubscribe(this);
                // Request everything at once, since any single item may decide the result.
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
                    FatalErrors.throwIfFatal(th);
                    // The predicate threw, so cancel upstream before reporting; otherwise more
                    // items could arrive after the error.
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    onError(th);
                    return;
                }
                if (matched) {
                    // done is set before emitting true, so any later onNext, onComplete or onError
                    // from upstream is ignored, and a late error goes to ErrorHooks.
                    this.done = true;
                    this.upstream.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    this.downstream.onSuccess(Boolean.TRUE);
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            // A second terminal signal cannot reach downstream, so it goes to the global hook.
            if (this.done) {
                ErrorHooks.onError(th);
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
            // Every terminal path and dispose leave the CANCELLED marker here, so this also
            // reports true after a result.
            return this.upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
