/*
 * Adapts a single-value source into a completion-only stream. Subscribing hands the source a
 * wrapper that passes the subscription handle and any error straight to the completion observer.
 * The wrapper turns the success value into a plain completion signal.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

// Completes when the upstream succeeds, discarding its value.
public final class CompletableBridge<T> extends Completable {
    private SingleSource<T> upstream;

    public CompletableBridge(SingleSource<T> source) {
        this.upstream = source;
    }

    @Override // o.CompletionOperation
    public final void subscribeActual(CompletableObserver listener) {
        // Each call wraps the given observer in its own new wrapper, so no observer state is
        // shared between subscriptions.
        this.upstream.subscribe(new ObserverWrapper<>(listener));
    }

    static final class ObserverWrapper<T> implements SingleObserver<T> {
        private CompletableObserver downstream;

        ObserverWrapper(CompletableObserver listener) {
            this.downstream = listener;
        }

        @Override // o.ValueListener
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // o.ValueListener
        public final void onSubscribe(Disposable handle) {
            this.downstream.onSubscribe(handle);
        }

        @Override // o.ValueListener
        public final void onSuccess(T value) {
            // The value is never read, so a null or any other success value completes the same
            // way.
            this.downstream.onComplete();
        }
    }
}
