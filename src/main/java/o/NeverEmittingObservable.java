/*
 * Provides one shared Observable that, on each subscription, only hands the observer a disposable.
 * It never calls onNext, onError or onComplete.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;

public final class NeverEmittingObservable extends Observable<Object> {
    /**
     * The private constructor makes this the only instance.
     */
    public static final Observable<Object> INSTANCE = new NeverEmittingObservable();

    private NeverEmittingObservable() {
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
