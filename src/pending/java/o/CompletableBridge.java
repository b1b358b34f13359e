package o;

// Completes when the upstream succeeds, discarding its value.
public final class CompletableBridge<T> extends CompletionOperation {
    private ValueOperation<T> upstream;

    public CompletableBridge(ValueOperation<T> source) {
        this.upstream = source;
    }

    @Override // o.CompletionOperation
    public final void start(CompletionListener listener) {
        // Every start call subscribes to the upstream again with a fresh wrapper.
        this.upstream.observe(new ObserverWrapper<>(listener));
    }

    /**
     * Errors and the subscription handle reach the downstream unchanged.
     */
    static final class ObserverWrapper<T> implements ValueListener<T> {
        private CompletionListener downstream;

        ObserverWrapper(CompletionListener listener) {
            this.downstream = listener;
        }

        @Override // o.ValueListener
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // o.ValueListener
        public final void onSubscribe(SubscriptionHandle handle) {
            this.downstream.onSubscribe(handle);
        }

        @Override // o.ValueListener
        public final void onSuccess(T value) {
            this.downstream.onComplete();
        }
    }
}
