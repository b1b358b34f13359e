/*
 * Shared Observable that never emits: each subscriber only gets EmptyDisposable.NEVER through
 * onSubscribe, never onNext, onError or onComplete. The private constructor leaves INSTANCE as the
 * only instance.
 */
package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class NeverSource extends Observable<Object> {
    public static final Observable<Object> INSTANCE = new NeverSource();

    private NeverSource() {
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
