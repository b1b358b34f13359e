package app;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Callable;

import o.Certificate;
import o.CoroutineScope;
import o.RequiresOptInLevel;
import o.disable;
import o.setClosed;

public final class CallableSource<T> extends CoroutineScope<T> implements Callable<T> {
    private Callable<? extends T> callable;
    
    public CallableSource(Callable<? extends T> callable) {
        this.callable = callable;
    }
    
    @Override
    public final void subscribeActual(RequiresOptInLevel<? super T> observer) {
        // The subscription reaches the observer before the callable runs, so a cancel made during
        // the call can be detected afterwards.
        DeferredScalarSubscription deferredScalarDisposable = new DeferredScalarSubscription<>(observer);
        observer.onSubscribe(deferredScalarDisposable);
        Object requireNonNull;
        try {
            requireNonNull = setClosed.findIgnoreUnknownProperties(callable.call(), "The callable returned a null value");
        } catch (Throwable th) {
            Certificate.effectTypeIsVoIP(th);
            // State 4 is the cancelled state of DeferredScalarSubscription; a cancelled observer
            // never gets onError, and the error goes to disable instead.
            if (deferredScalarDisposable.get() == 4) {
                disable.findIgnoreUnknownProperties(th);
                return;
            } else {
                observer.onError(th);
                return;
            }
        }
        deferredScalarDisposable.complete(requireNonNull);
    }

    @Override
    public final T call() throws Exception {
        // Applies the same wrapping as subscribeActual, so direct callers see matching result
        // handling.
        return setClosed.findIgnoreUnknownProperties(callable.call(), "The callable returned a null value");
    }
}
