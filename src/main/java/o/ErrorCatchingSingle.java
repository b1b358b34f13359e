/*
 * Wraps a single-value source so that every error it signals is first handed to a side-effect
 * consumer, then forwarded downstream, while values and the subscription handle pass through
 * unchanged. Subscribing creates one inner observer per downstream observer, and that observer
 * reads the consumer from the enclosing instance.
 */
package o;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class ErrorCatchingSingle<T> extends Single<T> {
    private SingleSource<T> source;
    final Consumer<? super Throwable> onErrorConsumer;

    public ErrorCatchingSingle(SingleSource<T> source, Consumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscription gets its own inner observer, so subscribers share nothing except the
        // consumer.
        this.source.subscribe(new ErrorCatchingObserver(observer));
    }

    final class ErrorCatchingObserver implements SingleObserver<T> {
        private final SingleObserver<? super T> downstream;
        private ErrorCatchingSingle outer = ErrorCatchingSingle.this;

        ErrorCatchingObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable handle) {
            this.downstream.onSubscribe(handle);
        }

        @Override
        public final void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable error) {
            try {
                this.outer.onErrorConsumer.accept(error);
            } catch (Throwable consumerError) {
                // The consumer failed too: pass both errors downstream together
                Throwable[] errors = {error, consumerError};
                // A fatal consumer error is rethrown here, so the downstream observer receives
                // nothing.
                Exceptions.throwIfFatal(consumerError);
                // Otherwise the original error comes first and the consumer's error second in the
                // composite.
                error = new CompositeException(errors);
            }

            this.downstream.onError(error);
        }
    }
}
