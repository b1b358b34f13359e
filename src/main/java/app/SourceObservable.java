/*
 * Wraps any ObservableSource as an RxJava Observable, handing each subscription straight to the
 * wrapped source with no extra operators.
 */
package app;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;

public final class SourceObservable<T> extends Observable<T> {
    private ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
