/*
 * Emits each upstream value wrapped in a Timed holding the time since the previous value, or since
 * subscription for the first, read from the scheduler's clock in the given unit. subscribeActual
 * wraps the downstream observer in a TimestampSubscriber, which keeps the last reading, forwards
 * errors and completion unchanged, and passes request and cancel through to upstream.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

/**
 * Wraps each value with the time elapsed since the previous value (or since
 * subscription for the first one), measured in the specified time unit.
 *
 * @param <T> the value type
 *
 */
public final class ObservableTimestamp<T> extends UpstreamObservable<T, Timed<T>> {

    private Scheduler scheduler;

    private TimeUnit unit;

    public ObservableTimestamp(Observable<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super Timed<T>> t) {
        source.subscribe(new TimestampSubscriber<T>(t, unit, scheduler));
    }

    static final class TimestampSubscriber<T>
    implements Subscriber<T>, Subscription {

        private Observer<? super Timed<T>> downstream;

        private Scheduler scheduler;

        private TimeUnit unit;

        private Subscription upstream;

        private long lastTime;

        TimestampSubscriber(Observer<? super Timed<T>> downstream, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(Subscription upstream) {
            // Proceeds only when no upstream is set yet, so a second onSubscribe is refused.
            if (SubscriptionHelper.validate(this.upstream, upstream)) {
                // Starting the clock here makes the first delta the time since subscription.
                this.lastTime = scheduler.now(unit);
                this.upstream = upstream;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            long now = scheduler.now(unit);
            long last = lastTime;
            lastTime = now;
            // Example: readings 100 then 130 give a delta of 30 in the given unit; lastTime is
            // updated before emitting.
            long delta = now - last;

            downstream.onNext(new Timed<T>(value, delta, unit));
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * Demand goes straight upstream, with no buffering here.
         */
        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
