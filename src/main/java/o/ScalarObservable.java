/*
 * An Observable that emits one fixed value to each subscriber. It also exposes that value through
 * call, so RxJava operators can read it without subscribing.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class ScalarObservable<T> extends Observable<T> implements ScalarCallable<T> {
    private final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable sd = new ObservableScalarXMap.ScalarDisposable<>(observer, this.value);
        observer.onSubscribe(sd);
        // onSubscribe runs first, so the observer holds the disposable before run delivers the
        // value and can dispose to stop delivery.
        sd.run();
    }

    @Override
    public final T call() {
        return this.value;
    }
}
