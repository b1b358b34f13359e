package o;

import io.reactivex.exceptions.CompositeException;

/**
 * Single that runs onErrorConsumer on each error before forwarding it; subscription and success
 * pass straight through.
 */
public final class ErrorCatchingSingle<T> extends SingleBase<T> {
    private ValueSource<T> source;
    final ValueConsumer<? super Throwable> onErrorConsumer;

    public ErrorCatchingSingle(ValueSource<T> source, ValueConsumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public final void subscribeActual(ValueObserver<? super T> observer) {
        this.source.subscribe(new ErrorCatchingObserver(observer));
    }

    final class ErrorCatchingObserver implements ValueObserver<T> {
        private final ValueObserver<? super T> downstream;
        private ErrorCatchingSingle outer = ErrorCatchingSingle.this;

        ErrorCatchingObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(SubscriptionHandle handle) {
            this.downstream.onSubscribe(handle);
        }

        @Override
        public final void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable error) {
            try {
                // The consumer sees the error first; downstream gets an error only after the
                // consumer returns or throws.
                this.outer.onErrorConsumer.accept(error);
            } catch (Throwable consumerError) {
                // The consumer failed too: pass both errors downstream together
                Throwable[] errors = {error, consumerError};
                Errors.throwIfFatal(consumerError);
                // Downstream then receives both errors, the original first and the consumer's
                // second.
                error = new CompositeException(errors);
            }

            this.downstream.onError(error);
        }
    }
}
