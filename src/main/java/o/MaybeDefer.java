/*
 * Maybe that calls its supplier anew for each subscriber and subscribes the observer to the
 * returned source. If the supplier throws or returns null, the observer gets onError via
 * EmptyDisposable. Fatal errors are rethrown by throwIfFatal instead.
 */
package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;

public final class MaybeDefer<T> extends Maybe<T> {
    private Callable<? extends MaybeSource<? extends T>> supplier;

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeSource<? extends T> next;
        try {
            next = ObjectHelper.requireNonNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // EmptyDisposable.error calls onSubscribe before onError, so the observer still sees
            // the normal signal order.
            EmptyDisposable.error(ex, observer);
            return;
        }
        next.subscribe(observer);
    }

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> maybeSupplier) {
        this.supplier = maybeSupplier;
    }
}
