/*
 * Single that forwards every signal of a source Single unchanged through its own observer. The
 * observer stands between the source and the downstream as the Disposable, so the downstream can
 * cancel the source. It also drops its upstream reference once a terminal event arrives.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class SingleWrapper<T> extends Single<T> {
    private SingleSource<T> source;

    public SingleWrapper(SingleSource<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        this.source.subscribe(new WrapperObserver<>(singleObserver));
    }

    /**
     * Holds the upstream only between onSubscribe and a terminal event or dispose; dispose and
     * isDisposed rely on onSubscribe having set it first.
     */
    static final class WrapperObserver<T> implements SingleObserver<T>, Disposable {
        private Disposable upstream;
        private SingleObserver<? super T> downstream;

        WrapperObserver(SingleObserver<? super T> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            // Swapping in DISPOSED drops the reference, and later isDisposed calls report true.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription, which keeps the first upstream and stops the
            // downstream from receiving onSubscribe twice.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // Marking the upstream as disposed before notifying lets the downstream see the
            // observer as already finished during its callback.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(t);
        }

        @Override
        public final void onError(Throwable error) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(error);
        }
    }
}
