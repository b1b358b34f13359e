/*
 * Shifts each upstream signal later in time on a scheduler worker, as an RxJava operator.
 * subscribeActual creates one worker per subscriber and puts a DelayObserver between upstream and
 * downstream. The DelayObserver turns onNext, onError and onComplete into runnables scheduled on
 * that worker after the delay. The terminal runnables dispose the worker once they have delivered,
 * so the worker lives only as long as the stream.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.ObservableSource;

public final class ObservableDelay<T> extends UpstreamObservable<T, T> {
    private long delay;
    private boolean delayError;
    private TimeUnit unit;
    private Scheduler scheduler;

    /**
     * This object is also the Disposable handed downstream, so cancelling from below disposes both
     * the upstream and the worker.
     */
    static final class DelayObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        private long delay;
        private boolean delayError;
        private TimeUnit unit;
        final Scheduler.Worker worker;
        private Disposable upstream;

        final class OnComplete implements Runnable {
            private DelayObserver<T> parent;

            OnComplete() {
                this.parent = DelayObserver.this;
            }

            public final void run() {
                try {
                    this.parent.downstream.onComplete();
                } finally {
                    // Disposing in finally releases the worker even if the downstream onComplete
                    // throws.
                    this.parent.worker.dispose();
                }
            }
        }

        final class OnError implements Runnable {
            private DelayObserver<T> parent;
            private final Throwable throwable;

            OnError(Throwable throwable) {
                this.parent = DelayObserver.this;
                this.throwable = throwable;
            }

            public final void run() {
                try {
                    this.parent.downstream.onError(this.throwable);
                } finally {
                    this.parent.worker.dispose();
                }
            }
        }

        final class OnNext implements Runnable {
            private DelayObserver<T> parent;
            private final T value;

            OnNext(T value) {
                this.parent = DelayObserver.this;
                this.value = value;
            }

            /**
             * The worker is not disposed here, because later values and the terminal event still
             * need it.
             */
            public final void run() {
                this.parent.downstream.onNext(this.value);
            }
        }

        DelayObserver(Observer<? super T> downstream, long delay,
                TimeUnit timeUnit, Scheduler.Worker scheduler, boolean z) {
            this.downstream = downstream;
            this.delay = delay;
            this.unit = timeUnit;
            this.worker = scheduler;
            this.delayError = z;
        }

        public final void onSubscribe(Disposable upstream) {
            // Only the first subscription is accepted; a repeated onSubscribe is rejected.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }

        public final void onNext(T value) {
            this.worker.schedule(new OnNext(value), this.delay, this.unit);
        }

        public final void onError(Throwable e) {
            // With delayError false the error is scheduled with zero delay, so it can overtake
            // pending values. For example, with a 1 second delay, a value at t=0 and an error at
            // t=0.5s, the error runs first and disposes the worker, which drops the pending value.
            this.worker.schedule(new OnError(e), this.delayError ? this.delay : 0, this.unit);
        }

        public final void onComplete() {
            this.worker.schedule(new OnComplete(), this.delay, this.unit);
        }

        public final void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        public final boolean isDisposed() {
            // Turns true after dispose and also once a terminal runnable has run.
            return this.worker.isDisposed();
        }
    }

    public ObservableDelay(ObservableSource<T> source, long delay,
            TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    public final void subscribeActual(Observer<? super T> observable) {
        // Downstream is wrapped in a SerializedObserver only when errors skip the delay; with
        // delayError every signal takes the same delay path.
        Observer delayObserver = !this.delayError ? new SerializedObserver(observable) : observable;
        Scheduler.Worker createWorker = this.scheduler.createWorker();
        this.source.subscribe(new DelayObserver(delayObserver, this.delay, this.unit, createWorker, this.delayError));
    }
}
