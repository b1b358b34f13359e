/*
 * Emits the one value returned by a Callable, calling it synchronously each time an observer
 * subscribes. The observer first gets a disposable through onSubscribe. If it disposes before the
 * call, the call is skipped. If it disposes during the call, a result is dropped and an error goes
 * to the global RxJavaPlugins handler. A null result counts as an error.
 */
package o;

import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallableSingle<T> extends Single<T> {
    private Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // The disposable wraps a no-op runnable, so it only serves as a disposed flag the observer
        // can set.
        Runnable runnable = Functions.EMPTY_RUNNABLE;
        ObjectHelper.requireNonNull(runnable, "run is null");
        Disposable runnableDisposable = Disposables.fromRunnable(runnable);
        observer.onSubscribe(runnableDisposable);
        if (!runnableDisposable.isDisposed()) {
            Object value;
            try {
                value = ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
            } catch (Throwable th) {
                // Fatal JVM errors are rethrown here instead of being delivered as onError.
                Exceptions.throwIfFatal(th);
                if (!runnableDisposable.isDisposed()) {
                    observer.onError(th);
                } else {
                    RxJavaPlugins.onError(th);
                }
                return;
            }
            // Checked again because the observer may have disposed while the callable was running.
            if (!runnableDisposable.isDisposed()) {
                observer.onSuccess((T) value);
            }
        }
    }
}
