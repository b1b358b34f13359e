package o;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * Calls the supplier again for every subscriber, so each one gets a fresh source.
 */
public final class MaybeDefer<T> extends BaseMaybe<T> {
    private Callable<? extends MaybeProducer<? extends T>> supplier;

    @Override
    public final void subscribeActual(MaybeListener<? super T> observer) {
        MaybeProducer<? extends T> next;
        try {
            // A null source is treated like a thrown exception and reported to the observer.
            next = ObjectChecks.requireNonNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            // Fatal errors are rethrown; other errors reach the observer through onError.
            FatalErrors.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }
        next.subscribe(observer);
    }

    public MaybeDefer(Callable<? extends MaybeProducer<? extends T>> maybeSupplier) {
        this.supplier = maybeSupplier;
    }
}
