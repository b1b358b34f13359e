/*
 * Emits, as a Single, the item at a zero-based position in an ObservableSource. Each subscription
 * wraps the downstream SingleObserver in an ElementAtObserver. That observer counts upstream items
 * and succeeds with the matching one, disposing the source. If the source completes early, it
 * falls back to the default value or fails with NoSuchElementException. fuseToObservable gives
 * operator fusion an Observable form built from the same source, index and default.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableElementAt;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ElementAtObservable<T> extends Single<T> implements FuseToObservable<T> {
    private long index;
    private ObservableSource<T> source;
    private T defaultValue;

    public ElementAtObservable(ObservableSource<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own observer, so counting starts at zero for every
        // subscription.
        this.source.subscribe(new ElementAtObserver<>(observer, this.index, this.defaultValue));
    }

    @Override
    public final Observable<T> fuseToObservable() {
        return new ObservableElementAt<>(this.source, this.index, this.defaultValue, true);
    }

    static final class ElementAtObserver<T> implements Observer<T>, Disposable {
        /**
         * Number of items already passed over; it is compared with index to find the target.
         */
        private long count;
        /**
         * Set once a terminal signal has gone downstream; later items are dropped and later errors
         * go to the global RxJava handler.
         */
        private boolean done;
        private SingleObserver<? super T> downstream;
        private Disposable upstream;
        private long index;
        private T defaultValue;

        ElementAtObserver(SingleObserver<? super T> observer, long index, T defaultValue) {
            this.downstream = observer;
            this.index = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate refuses a second upstream disposable, so downstream learns of the
            // subscription only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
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
                // Example: with index 2 and items a, b, c, count goes 0 then 1, and c is emitted
                // when count equals 2.
                if (current == this.index) {
                    this.done = true;
                    // Disposing upstream before onSuccess stops the source from producing more
                    // once the result is known.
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
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            // Reached only when fewer than index + 1 items arrived; a null default leaves no
            // fallback, so the Single fails.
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
