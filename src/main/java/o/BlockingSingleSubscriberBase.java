/*
 * Lets a caller block until an asynchronous stream delivers a value, an error or completion: the
 * class is a one-count latch that blockingGet waits on. onSubscribe keeps the first valid
 * subscription and requests an unbounded amount, and onComplete only releases the latch. onNext
 * and onError are left to subclasses; blockingGet returns value unless error is set, in which case
 * it rethrows it through ExceptionHelper.wrapOrThrow.
 */
package o;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

public abstract class BlockingSingleSubscriberBase<T> extends CountDownLatch implements FlowableSubscriber<T> {
    T value;
    Throwable error;
    Subscription subscription;
    private volatile boolean done;

    public BlockingSingleSubscriberBase() {
        super(1);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            subscription.request(java.lang.Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    public final T blockingGet() {
        // A count of zero means a terminal signal has already arrived, so the wait is skipped.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                Subscription current = this.subscription;
                // On interrupt, the stored subscription is swapped for CANCELLED and the old one,
                // if any, is cancelled before the interrupt is rethrown.
                this.subscription = SubscriptionHelper.CANCELLED;
                if (current != null) {
                    current.cancel();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable error = this.error;
        if (error == null) {
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(error);
    }
}
