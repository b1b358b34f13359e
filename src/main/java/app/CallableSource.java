/*
 * Emits the single value returned by a wrapped Callable to each subscriber and then completes, and
 * also exposes that value synchronously through call(). Both paths reject a null result with a
 * NullPointerException.
 */
package app;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public final class CallableSource<T> extends Flowable<T> implements Callable<T> {
    private Callable<? extends T> callable;
    
    public CallableSource(Callable<? extends T> callable) {
        this.callable = callable;
    }
    
    @Override
    public final void subscribeActual(Subscriber<? super T> observer) {
        DeferredScalarSubscription deferredScalarDisposable = new DeferredScalarSubscription<>(observer);
        // The subscription is handed over before the callable runs, so the subscriber can cancel
        // while it runs, and the result is emitted only once it has been requested.
        observer.onSubscribe(deferredScalarDisposable);
        Object requireNonNull;
        try {
            requireNonNull = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable th) {
            // Fatal throwables are rethrown here instead of being signalled to the subscriber.
            Exceptions.throwIfFatal(th);
            // State 4 is the cancelled state of DeferredScalarSubscription; a cancelled observer
            // never gets onError, and the error goes to RxJavaPlugins instead.
            if (deferredScalarDisposable.get() == 4) {
                RxJavaPlugins.onError(th);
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
        // Runs the callable again on every call; no earlier result is kept.
        return ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    }
}
