package app;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SourceObservable<T> extends Observable<T> {
    private SubscribableSource<T> source;

    public SourceObservable(SubscribableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Every subscriber is handed to the wrapped source unchanged.
        source.subscribe(observer);
    }
}
