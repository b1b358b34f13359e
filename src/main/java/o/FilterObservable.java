/*
 * Relays every upstream item downstream and ends the stream right after the first item for which
 * the predicate returns true. subscribeActual wraps the downstream observer in a FilterObserver
 * and subscribes it to the source. FilterObserver also serves as the downstream's Disposable by
 * delegating to the upstream one, and its done flag stops any item, error or completion after the
 * stream has ended.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;

public final class FilterObservable<T> extends UpstreamObservable<T, T> {
    private Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new FilterObserver<>(observer, this.predicate));
    }

    static final class FilterObserver<T> implements Observer<T>, Disposable {
        private Observer<? super T> downstream;
        private Predicate<? super T> predicate;
        private Disposable upstream;
        private boolean done = false;

        FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override // o.ItemObserver
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable, so the downstream gets onSubscribe once
            // and a second subscription is rejected.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // o.DisposableHandle
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override // o.DisposableHandle
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // o.ItemObserver
        public final void onNext(T t) {
            if (this.done) {
                return;
            }
            // The item is emitted before the test, so the matching item itself reaches the
            // downstream: for items 1, 2, 3 and the test x == 2, the observer sees 1 and 2 and
            // then completion.
            this.downstream.onNext(t);
            try {
                if (!this.predicate.test(t)) {
                    return;
                }
            } catch (Throwable th) {
                // Fatal errors are rethrown. Other failures cancel the upstream and are reported
                // through onError, after the item has already been delivered.
                Exceptions.throwIfFatal(th);
                this.upstream.dispose();
                onError(th);
                return;
            }
            // The item that matched was already emitted; complete after it.
            this.done = true;
            this.upstream.dispose();
            this.downstream.onComplete();
        }

        @Override // o.ItemObserver
        public final void onError(Throwable th) {
            if (!this.done) {
                this.done = true;
                this.downstream.onError(th);
                return;
            }
            // Once the stream has ended, a late error cannot go downstream, so it is handed to the
            // global RxJavaPlugins handler.
            RxJavaPlugins.onError(th);
        }

        @Override // o.ItemObserver
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }
}
