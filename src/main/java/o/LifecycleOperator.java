/*
 * Wraps a Flowable so that callbacks run when upstream subscribes, on each downstream request, and
 * on cancellation. subscribeActual wraps every downstream subscriber in a LifecycleObserver, which
 * sits between upstream and downstream as both subscriber and subscription. Its upstream field
 * holds the CANCELLED marker once cancel has run or the onSubscribe callback has failed, and
 * terminal signals are then kept from downstream.
 */
package o;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.LongConsumer;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LifecycleOperator<T> extends UpstreamFlowable<T, T> {
    private final LongConsumer mode;
    private final Action onDispose;
    private final Consumer<? super Subscription> onSubscribe;

    static final class LifecycleObserver<T> implements Subscriber<T>, Subscription {
        private Subscriber<? super T> downstream;
        private Action onDispose;
        private Consumer<? super Subscription> onSubscribe;
        private LongConsumer mode;
        private Subscription upstream;

        LifecycleObserver(Subscriber<? super T> subscriber, Consumer<? super Subscription> onSubscribe, LongConsumer requestHandler, Action action) {
            this.downstream = subscriber;
            this.onSubscribe = onSubscribe;
            this.onDispose = action;
            this.mode = requestHandler;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            // If the onSubscribe callback throws, upstream is cancelled and marked CANCELLED, and
            // downstream receives an empty subscription followed by the error, so it never sees
            // this observer.
            try {
                this.onSubscribe.accept(subscription);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                subscription.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                EmptySubscription.error(th, this.downstream);
                return;
            }
            // validate rejects a second subscription when upstream is already set and cancels the
            // newcomer, so downstream is subscribed at most once.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable th) {
            // After cancel, errors go to the global RxJavaPlugins handler instead of downstream,
            // which has stopped listening.
            if (this.upstream != SubscriptionHelper.CANCELLED) {
                this.downstream.onError(th);
            } else {
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public final void onComplete() {
            if (this.upstream != SubscriptionHelper.CANCELLED) {
                this.downstream.onComplete();
            }
        }

        @Override
        public final void request(long j) {
            // A throwing request callback is reported globally but does not block the request,
            // which is still forwarded upstream.
            try {
                this.mode.accept(j);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
            this.upstream.request(j);
        }

        @Override
        public final void cancel() {
            Subscription subscription = this.upstream;
            // The CANCELLED check makes cancel idempotent: onDispose runs once, before upstream is
            // cancelled, and its failures go to RxJavaPlugins.
            if (subscription != SubscriptionHelper.CANCELLED) {
                this.upstream = SubscriptionHelper.CANCELLED;
                try {
                    this.onDispose.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                }
                subscription.cancel();
            }
        }
    }

    public LifecycleOperator(Flowable<T> source, Consumer<? super Subscription> onSubscribe, LongConsumer mode, Action action) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.mode = mode;
        this.onDispose = action;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new LifecycleObserver(subscriber, this.onSubscribe, this.mode, this.onDispose));
    }
}
