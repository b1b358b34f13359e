package o;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * An Observable that calls a source factory to create a source for each
 * individual observer.
 *
 * @param <T>
 *            the value type
 */
public final class DeferredObservable<T> extends Observable<T> {
    private Callable<? extends EventSource<? extends T>> supplier;

    public DeferredObservable(Callable<? extends EventSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public final void subscribeActual(EventObserver<? super T> observer) {
        EventSource observableSource;
        try {
            // The supplier is called again for every subscription. A null result is reported to
            // the observer as an error.
            observableSource = NullChecks.requireNonNull(this.supplier.call(), "null ObservableSource supplied");
        } catch (Throwable th) {
            // Fatal throwables are rethrown here. All others are delivered to the observer as an
            // error.
            FatalErrors.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        observableSource.subscribe(observer);
    }
}
