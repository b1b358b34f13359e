package o;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Items pass through while the predicate accepts them. The first rejected item is dropped and the
 * stream completes instead.
 */
public final class TakeWhileStream<T> extends UpstreamObservable<T, T> {
    private ValuePredicate<? super T> predicate;

    public TakeWhileStream(ObservableInput<T> input, ValuePredicate<? super T> predicate) {
        super(input);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        this.source.subscribe(new TakeWhileObserver<>(observer, this.predicate));
    }

    static final class TakeWhileObserver<T> implements StreamObserver<T>, StreamDisposable {
        private boolean done;
        private StreamObserver<? super T> downstream;
        private ValuePredicate<? super T> predicate;
        private StreamDisposable upstream;

        TakeWhileObserver(StreamObserver<? super T> observer, ValuePredicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(StreamDisposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            // There is no own disposed flag. Dispose and isDisposed both go to upstream.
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
                    FatalErrors.throwIfFatal(th);
                    // The predicate threw: dispose upstream first, then report. onError sets done.
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                if (!accepted) {
                    // done is set before completing so later upstream signals are ignored.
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
            // A late error after completion goes to ErrorHooks, not downstream.
            if (this.done) {
                ErrorHooks.onError(th);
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
