package o;

import java.util.concurrent.Callable;

/**
 * Single that waits for the source to complete and then emits the supplier's result or the fixed
 * value. Source errors pass through unchanged.
 */
public final class CompletionValueSingle<T> extends getConfigOverride<T> {
    private SubscribeHost source;
    final T value;
    final Callable<? extends T> valueSupplier;

    public CompletionValueSingle(SubscribeHost source, Callable<? extends T> valueSupplier, T value) {
        this.source = source;
        this.value = value;
        this.valueSupplier = valueSupplier;
    }

    @Override
    public final void subscribeObserver(foldCopies<? super T> observer) {
        this.source.subscribeActual(new OnSubscribeObserver(observer));
    }

    final class OnSubscribeObserver implements releaseBuffered {
        private CompletionValueSingle outer = CompletionValueSingle.this;
        private final foldCopies<? super T> downstream;

        OnSubscribeObserver(foldCopies<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onComplete() {
            Object result;
            // The supplier, when present, takes precedence over the fixed value.
            if (this.outer.valueSupplier != null) {
                try {
                    result = this.outer.valueSupplier.call();
                } catch (Throwable e) {
                    // A throwing supplier is reported and then sent downstream as the error, so
                    // onSuccess is not called in that case.
                    ErrorReporter.report(e);
                    this.downstream.onError(e);
                    return;
                }
            } else {
                result = this.outer.value;
            }
            // A null from the supplier or the fixed value becomes an error, so onSuccess never
            // receives null.
            if (result == null) {
                this.downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                this.downstream.onSuccess((T) result);
            }
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onSubscribe(AbstractTimeSource source) {
            this.downstream.onSubscribe(source);
        }
    }
}
