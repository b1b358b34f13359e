package o;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Shared singleton that never emits an item, completion or error.
 */
public final class NeverSource extends BaseObservable<Object> {
    public static final BaseObservable<Object> INSTANCE = new NeverSource();

    private NeverSource() {
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        // The only signal an observer ever receives.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
