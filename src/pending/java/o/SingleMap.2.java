/*
 * Applies a mapper to the single success value of an upstream source and passes the result
 * downstream. Errors and completion pass through unchanged. subscribeActual wraps each downstream
 * observer in a MapSingleObserver. That observer also serves as the downstream's disposable,
 * delegating to the upstream handle.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleMap<T, R> extends UpstreamOperator<T, R> {
    private Mapper<? super T, ? extends R> mapper;

    public SingleMap(ValueSource<T> source, Mapper<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(ValueObserver<? super R> observer) {
        this.source.subscribe(new MapSingleObserver<>(observer, this.mapper));
    }

    static final class MapSingleObserver<T, R> implements ValueObserver<T>, DisposableHandle {
        private DisposableHandle upstream;
        private ValueObserver<? super R> downstream;
        private Mapper<? super T, ? extends R> mapper;

        MapSingleObserver(ValueObserver<? super R> actual, Mapper<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public final void dispose() {
            DisposableHandle d = this.upstream;
            // The handle is swapped to DISPOSED before the old one is disposed, so isDisposed
            // reports true from then on.
            this.upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(DisposableHandle d) {
            // validate accepts only the first handle while upstream is still null. A second
            // onSubscribe is rejected, so downstream is told of the subscription once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            R r;
            try {
                // A null mapper result is turned into an exception here, which the catch then
                // routes to onError.
                r = (R) NullChecks.requireNonNull(this.mapper.apply(value), "The mapper returned a null item");
            } catch (Throwable e) {
                // Fatal throwables are rethrown instead of being delivered downstream.
                FatalErrors.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            // Kept outside the try, so an exception thrown by the downstream onSuccess is not
            // reported back to the same observer as onError.
            this.downstream.onSuccess(r);
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }
}
