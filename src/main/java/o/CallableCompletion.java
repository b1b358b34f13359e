/*
 * Wraps a Callable as a Completable that runs it synchronously on each subscription and discards
 * its result. The observer completes if the call returns, or receives the thrown error.
 */
package o;

import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallableCompletion extends Completable
{
    private Callable<?> callable;
    
    public CallableCompletion(final Callable<?> callable) {
        this.callable = callable;
    }
    
    @Override
    public final void subscribeActual(final CompletableObserver observer) {
        final Runnable runnable = Functions.EMPTY_RUNNABLE;
        ObjectHelper.requireNonNull(runnable, "run is null");
        // The disposable wraps a no-op action. Disposing it only marks it disposed: it cannot stop
        // a running call, it just suppresses the later signal.
        final Disposable disposable = Disposables.fromRunnable(runnable);
        observer.onSubscribe(disposable);
        try {
            this.callable.call();
        }
        catch (final Throwable t) {
            // Fatal errors are rethrown here instead of being delivered.
            Exceptions.throwIfFatal(t);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            else {
                // Once the observer has disposed, the error goes to the global RxJava handler.
                RxJavaPlugins.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
