package o;

import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;

/**
 * Emits the single value from the callable to each observer; the callable runs again on every
 * subscription.
 */
public final class CallableSingle<T> extends AbstractSingle<T> {
    private Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeObserver(ResultObserver<? super T> observer) {
        Runnable runnable = Functions.EMPTY_RUNNABLE;
        NullChecks.requireNonNull(runnable, "run is null");
        DisposableHandle runnableDisposable = new RunnableDisposable(runnable);
        // The handle goes to the observer before the call so the observer can cancel it, even from
        // inside onSubscribe.
        observer.onSubscribe(runnableDisposable);
        if (!runnableDisposable.isDisposed()) {
            Object value;
            try {
                // A null result is turned into an error, so onSuccess never receives null.
                value = NullChecks.requireNonNull(this.callable.call(), "The callable returned a null value");
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                // Once disposed, the error goes to the global hook instead of being dropped.
                if (!runnableDisposable.isDisposed()) {
                    observer.onError(th);
                } else {
                    ErrorHooks.onError(th);
                }
                return;
            }
            if (!runnableDisposable.isDisposed()) {
                observer.onSuccess((T) value);
            }
        }
    }
}
