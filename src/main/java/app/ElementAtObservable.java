/*
 * Passes on only the element at zero-based position count from the source, then completes. Each
 * subscription gets its own Subscriber, which counts items in index and sets done once it has
 * reached a terminal outcome. If the source completes before that position, a non-null
 * defaultValue is emitted and then completion follows. With no value and hasDefault set, a
 * NoSuchElementException is signalled. Otherwise the result completes empty.
 */
package app;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import o.UpstreamObservable;

public final class ElementAtObservable<T> extends UpstreamObservable<T, T> {
    private long count;
    private T defaultValue;
    private boolean hasDefault;

    public ElementAtObservable(ObservableSource<T> observableSource, long n, T t, boolean hasDefault) {
        super(observableSource);
        this.count = n;
        this.defaultValue = t;
        this.hasDefault = hasDefault;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new Subscriber<>(observer, this.count, this.defaultValue, this.hasDefault));
    }

    static final class Subscriber<T> implements Observer<T>, Disposable {
        private long index;
        private boolean done;
        private Disposable upstream;
        private Observer<? super T> downstream;
        private long target;
        private T defaultValue;
        private boolean hasDefault;

        Subscriber(Observer<? super T> observer, long j, T t, boolean hasDefault) {
            this.downstream = observer;
            this.target = j;
            this.defaultValue = t;
            this.hasDefault = hasDefault;
        }

        @Override // app.Observer
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first upstream, so a second onSubscribe does not replace
            // it.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // app.Disposable
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override // app.Disposable
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // app.Observer
        public final void onNext(T t) {
            // Items that arrive after the target has been emitted are ignored.
            if (!this.done) {
                long j = this.index;
                // For example, with target 2 and items a, b, c, index goes 0, 1, 2, and only c is
                // emitted.
                if (j == this.target) {
                    this.done = true;
                    // Upstream is disposed before emitting, so no further items are requested for
                    // a result that is already decided.
                    this.upstream.dispose();
                    this.downstream.onNext(t);
                    this.downstream.onComplete();
                    return;
                }
                this.index = j + 1;
            }
        }

        @Override // app.Observer
        public final void onError(Throwable th) {
            // An error after termination cannot go downstream a second time, so it is routed to
            // the global RxJava error handler.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override // app.Observer
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                T t = this.defaultValue;
                // With a null default, a result is emitted only when hasDefault is false, and then
                // it completes empty. A null default with hasDefault true falls through to the
                // error.
                if (t != null || !this.hasDefault) {
                    if (t != null) {
                        this.downstream.onNext(t);
                    }
                    this.downstream.onComplete();
                    return;
                }
                this.downstream.onError(new NoSuchElementException());
            }
        }
    }
}
