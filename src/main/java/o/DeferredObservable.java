/*
 * Defers building an observable source until subscription: each subscribe calls the supplier again
 * and subscribes the given observer to the source it returns. If the supplier throws or returns
 * null, the observer receives that error through an empty disposable and no source is subscribed.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.ObservableSource;

/**
 * An Observable that calls a source factory to create a source for each
 * individual observer.
 *
 * @param <T>
 *            the value type
 */
public final class DeferredObservable<T> extends Observable<T> {
    private Callable<? extends ObservableSource<? extends T>> supplier;

    public DeferredObservable(Callable<? extends ObservableSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ObservableSource observableSource;
        try {
            // A null result becomes a NullPointerException with this message, so it is reported
            // through the same catch path as a thrown error.
            observableSource = ObjectHelper.requireNonNull(this.supplier.call(), "null ObservableSource supplied");
        } catch (Throwable th) {
            // Fatal throwables are rethrown here; only the rest reach the observer as an error.
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        observableSource.subscribe(observer);
    }
}
