/*
 * Wraps a single-value source so that a cleanup action runs after the result or error has been
 * passed downstream. Subscribing attaches a WrappingObserver to the source; that observer records
 * the upstream in onSubscribe, hands itself downstream as the disposable, and forwards dispose and
 * isDisposed to the recorded upstream.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleWrapper<T> extends AbstractSingle<T> {
    private StateListAnimator onFinally;
    private LockCommand<T> source;
    
    public SingleWrapper(final LockCommand<T> source, final StateListAnimator onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }
    
    @Override
    public final void subscribeActual(final SingleResultObserver<? super T> observer) {
        // A new observer is made for each subscription, so each subscriber gets its own cleanup
        // run.
        this.source.subscribe(new WrappingObserver<>(observer, this.onFinally));
    }
    
    // Runs onFinally after the result or error has been passed downstream.
    static final class WrappingObserver<T> implements SingleResultObserver<T>, AbstractTimeSource
    {
        private SingleResultObserver<? super T> downstream;
        private StateListAnimator onFinally;
        private AbstractTimeSource upstream;
        
        WrappingObserver(final SingleResultObserver<? super T> downstream, final StateListAnimator onFinally) {
            this.downstream = downstream;
            this.onFinally = onFinally;
        }
        
        @Override
        public final void onSubscribe(final AbstractTimeSource upstream) {
            // The upstream is stored and announced downstream only when the DisposableHelper check
            // on the current and new upstream passes; otherwise nothing changes.
            if (DisposableHelper.native_onBookmarkMouseUpEvent(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }
        
        @Override
        public final void onSuccess(final T t) {
            // The result is delivered first, so a failure in onFinally cannot stop the value from
            // reaching downstream.
            this.downstream.onSuccess(t);
            try {
                this.onFinally.run();
            }
            catch (Throwable t2) {
                // Certificate.throwIfFatal runs first; anything it lets through goes to
                // ErrorPlugins.onError instead of downstream, which has already had its terminal
                // signal.
                Certificate.throwIfFatal(t2);
                ErrorPlugins.onError(t2);
            }
        }
        
        @Override
        public final void onError(final Throwable t) {
            this.downstream.onError(t);
            try {
                this.onFinally.run();
            }
            catch (Throwable t2) {
                Certificate.throwIfFatal(t2);
                ErrorPlugins.onError(t2);
            }
        }
        
        @Override
        public final void dispose() {
            // Needs onSubscribe to have run first, since upstream is null until then.
            this.upstream.dispose();
        }
        
        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
