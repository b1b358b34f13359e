/*
 * Wraps an Action as a Completable that runs it synchronously on the subscribing thread each time
 * it is subscribed. The observer first receives a disposable, then gets onComplete, or onError
 * with the thrown error. If the observer has disposed by the time the action returns, no terminal
 * signal is sent, and any error goes to the global RxJavaPlugins handler instead.
 */
package o;

import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ActionCompletable extends Completable {
    private Action action;

    public ActionCompletable(Action completableAction) {
        this.action = completableAction;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        Runnable runnable = Functions.EMPTY_RUNNABLE;
        ObjectHelper.requireNonNull(runnable, "run is null");
        // The disposable wraps a no-op runnable and only serves as the flag the observer sets to
        // cancel delivery.
        Disposable runnableDisposable = Disposables.fromRunnable(runnable);
        completableObserver.onSubscribe(runnableDisposable);
        try {
            this.action.run();
        } catch (Throwable throwable) {
            // Fatal errors such as VirtualMachineError are rethrown here instead of being
            // delivered to anyone.
            Exceptions.throwIfFatal(throwable);
            if (!runnableDisposable.isDisposed()) {
                completableObserver.onError(throwable);
            } else {
                RxJavaPlugins.onError(throwable);
            }
            return;
        }
        if (!runnableDisposable.isDisposed()) {
            completableObserver.onComplete();
        }
    }
}
