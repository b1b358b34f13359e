/*
 * Subscribes a SourceObserver to the FlowableSource with unbounded demand. Each onNext overwrites
 * a single stored value. When the source terminates, the observer reports onSuccess with the
 * stored value, onComplete if nothing arrived, or onError. The observer is also the downstream's
 * disposable handle, so dispose cancels the upstream subscription.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Emits only the last item of the source, or completes empty when the source has none.
 */
public final class ProviderInstaller<T> extends AbstractMaybe<T> {
    private FlowableSource<T> source;

    public ProviderInstaller(FlowableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(NativeStringResult<? super T> downstream) {
        this.source.subscribe(new SourceObserver<>(downstream));
    }

    static final class SourceObserver<T> implements ItemSubscriber<T>, AbstractTimeSource {
        private NativeStringResult<? super T> downstream;
        private T value;
        private UpstreamSubscription upstream;

        SourceObserver(NativeStringResult<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            this.upstream.cancel();
            // After the cancel, the CANCELLED sentinel makes isDisposed report true.
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public final void onSubscribe(UpstreamSubscription subscription) {
            // SubscriptionHelper.validate accepts the subscription only when none is set yet. A
            // second one is cancelled and reported instead of replacing the first.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Unbounded demand is needed because only the final item counts, so every item
                // must be received.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
            // Each item replaces the previous one, so only the latest is held.
            this.value = t;
        }

        @Override
        public final void onError(Throwable th) {
            // Marking the subscription CANCELLED on termination makes isDisposed true and stops a
            // later dispose from cancelling a finished source. The held value is dropped because
            // an error discards it.
            this.upstream = SubscriptionHelper.CANCELLED;
            this.value = null;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.upstream = SubscriptionHelper.CANCELLED;
            T t = this.value;
            if (t != null) {
                // The field is cleared before emitting so the observer no longer references the
                // item.
                this.value = null;
                this.downstream.onSuccess(t);
                return;
            }
            this.downstream.onComplete();
        }
    }
}
