package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Represents a constant Observable that only signals the subscription and
 * never emits an item or a terminal event.
 *
 */
public final class EmptyObservable extends Observable<Object> {

    public static final Observable<Object> INSTANCE = new EmptyObservable();

    private EmptyObservable() { }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // Only onSubscribe is signalled; observers never get onNext, onError or onComplete from
        // this source.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
    }

}
