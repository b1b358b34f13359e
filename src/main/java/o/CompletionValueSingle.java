/*
 * Turns a Completable into a Single: each subscription subscribes to the source through an inner
 * observer that forwards onSubscribe and onError. On completion that observer emits the supplier's
 * result, or the fixed value when no supplier is set. A null result becomes a NullPointerException
 * error rather than a success.
 */
package o;

import java.util.concurrent.Callable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class CompletionValueSingle<T> extends Single<T> {
    private CompletableSource source;
    final T value;
    final Callable<? extends T> valueSupplier;

    public CompletionValueSingle(CompletableSource source, Callable<? extends T> valueSupplier, T value) {
        this.source = source;
        this.value = value;
        this.valueSupplier = valueSupplier;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own inner observer, so the supplier is called again for every
        // subscriber whose source completes.
        this.source.subscribe(new OnSubscribeObserver(observer));
    }

    final class OnSubscribeObserver implements CompletableObserver {
        private CompletionValueSingle outer = CompletionValueSingle.this;
        private final SingleObserver<? super T> downstream;

        OnSubscribeObserver(SingleObserver<? super T> observer) {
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
                    // Fatal errors are rethrown by throwIfFatal; any other error goes downstream
                    // and the return stops a success from following it.
                    Exceptions.throwIfFatal(e);
                    this.downstream.onError(e);
                    return;
                }
            } else {
                result = this.outer.value;
            }
            // Single does not allow null success values, so a null from either the supplier or the
            // fixed value is reported as an error.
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
        public final void onSubscribe(Disposable source) {
            // Handing the source's Disposable straight downstream lets the subscriber cancel the
            // upstream subscription.
            this.downstream.onSubscribe(source);
        }
    }
}
