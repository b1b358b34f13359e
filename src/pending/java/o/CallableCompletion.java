package o;

import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;

public final class CallableCompletion extends BaseCompletable
{
    private Callable<?> callable;
    
    public CallableCompletion(final Callable<?> callable) {
        this.callable = callable;
    }
    
    @Override
    public final void subscribeActual(final CompletionObserver observer) {
        // The runnable does nothing, so the disposable only records whether disposal happened.
        final Runnable runnable = Functions.EMPTY_RUNNABLE;
        NullChecks.requireNonNull(runnable, "run is null");
        final DisposableResource disposable = new RunnableDisposable(runnable);
        observer.onSubscribe(disposable);
        try {
            // The callable's return value is discarded; only success or failure matters.
            this.callable.call();
        }
        catch (final Throwable t) {
            ErrorChecks.throwIfFatal(t);
            // If disposed while the callable ran, the error goes to the global handler instead.
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            else {
                GlobalErrorHandler.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
