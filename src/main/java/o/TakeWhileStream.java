/*
 * Relays items from an observable source until the predicate first rejects one, then completes and
 * disposes the source. Each subscriber gets its own TakeWhileObserver, which hands itself
 * downstream as the disposable and uses a done flag so only one terminal event goes out. For
 * example, predicate x < 3 over 1, 2, 3, 4 emits 1 and 2, then completes without 3.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;

public final class TakeWhileStream<T> extends UpstreamObservable<T, T> {
    private Predicate<? super T> predicate;

    public TakeWhileStream(ObservableSource<T> input, Predicate<? super T> predicate) {
        super(input);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new TakeWhileObserver<>(observer, this.predicate));
    }

    static final class TakeWhileObserver<T> implements Observer<T>, Disposable {
        private boolean done;
        private Observer<? super T> downstream;
        private Predicate<? super T> predicate;
        private Disposable upstream;

        TakeWhileObserver(Observer<? super T> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // A duplicate onSubscribe is refused, so downstream is told only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            // Disposal and its status pass straight to upstream; this observer keeps no flag of
            // its own for them.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                boolean accepted;
                try {
                    accepted = this.predicate.test(t);
                } catch (Throwable th) {
                    // Fatal errors are rethrown; others dispose upstream and reach downstream
                    // through onError, which delivers them because done is still false.
                    Exceptions.throwIfFatal(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                if (!accepted) {
                    // The rejected item is dropped, and done blocks any further items or terminal
                    // events from upstream.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onComplete();
                    return;
                }
                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (this.done) {
                // An error after termination goes to the global RxJavaPlugins handler instead of
                // downstream.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }
}
