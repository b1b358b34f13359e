/*
 * Reactive operator that counts the items an upstream source emits and, when it completes, emits
 * that single count downstream. subscribeActual wraps each downstream observer in a
 * CountSubscriber, which is both the upstream observer and the downstream's Disposable, so
 * disposing downstream cancels upstream. Errors pass straight through with no count.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CountOperator<T> extends UpstreamObservable<T, java.lang.Long> {
    public CountOperator(ObservableSource<T> sourceStream) {
        super(sourceStream);
    }

    @Override
    public final void subscribeActual(Observer<? super java.lang.Long> observer) {
        this.source.subscribe(new CountSubscriber(observer));
    }

    static final class CountSubscriber implements Observer<Object>, Disposable {
        private long count;
        private Observer<? super java.lang.Long> downstream;
        private Disposable upstream;

        CountSubscriber(Observer<? super java.lang.Long> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable resourceHandle) {
            // validate rejects a second upstream while one is already set, so the downstream
            // receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, resourceHandle)) {
                this.upstream = resourceHandle;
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
        public final void onNext(Object obj) {
            // Items are discarded and only the tally grows; for example, three onNext calls
            // followed by onComplete emit 3.
            this.count++;
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            // The count is emitted only here, so a source that never completes emits nothing, and
            // an empty source emits 0.
            this.downstream.onNext(java.lang.Long.valueOf(this.count));
            this.downstream.onComplete();
        }
    }
}
