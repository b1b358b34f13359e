package o;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class ElementAtObservable<T> extends SingleBase<T> implements ObservableConvertible<T> {
    private long index;
    private UpstreamSource<T> source;
    private T defaultValue;

    public ElementAtObservable(UpstreamSource<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeObserver(SingleResultObserver<? super T> observer) {
        this.source.subscribe(new ElementAtObserver<>(observer, this.index, this.defaultValue));
    }

    @Override
    public final Observable<T> toObservable() {
        return new ObservableElementAtOperator<>(this.source, this.index, this.defaultValue, true);
    }

    static final class ElementAtObserver<T> implements StreamObserver<T>, DisposableHandle {
        private long count;
        private boolean done;
        private SingleResultObserver<? super T> downstream;
        private DisposableHandle upstream;
        private long index;
        private T defaultValue;

        ElementAtObserver(SingleResultObserver<? super T> observer, long index, T defaultValue) {
            this.downstream = observer;
            this.index = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void onSubscribe(DisposableHandle disposable) {
            if (DisposableHelper.native_onBookmarkMouseUpEvent(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                long current = this.count;
                if (current == this.index) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(t);
                    return;
                }
                this.count = current + 1;
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (this.done) {
                ErrorPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                T t = this.defaultValue;
                if (t != null) {
                    this.downstream.onSuccess(t);
                } else {
                    this.downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
