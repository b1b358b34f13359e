package o;

import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.functions.Functions;

public final class ActionCompletable extends BaseCompletable {
    private CompletableAction action;

    public ActionCompletable(CompletableAction completableAction) {
        this.action = completableAction;
    }

    /**
     * onSubscribe runs before the action so the observer can dispose during it. Once disposed,
     * completion is skipped and errors go to ErrorHandlers. throwIfFatal sees every error before
     * delivery.
     */
    @Override
    public final void subscribeActual(CompletionObserver completableObserver) {
        Runnable runnable = Functions.ProtoBufTypeBuilder;
        Checks.requireNonNull(runnable, "run is null");
        Cancellable runnableDisposable = new RunnableDisposable(runnable);
        completableObserver.onSubscribe(runnableDisposable);
        try {
            this.action.run();
        } catch (Throwable throwable) {
            FatalErrors.throwIfFatal(throwable);
            if (!runnableDisposable.isDisposed()) {
                completableObserver.onError(throwable);
            } else {
                ErrorHandlers.onError(throwable);
            }
            return;
        }
        if (!runnableDisposable.isDisposed()) {
            completableObserver.onComplete();
        }
    }
}
