package o;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class LifecycleOperator<T> extends UpstreamFlowable<T, T> {
    private final RequestHandler mode;
    private final ThrowingAction onDispose;
    private final ValueConsumer<? super UpstreamSubscription> onSubscribe;

    static final class LifecycleObserver<T> implements SourceSubscriber<T>, UpstreamSubscription {
        private DownstreamSubscriber<? super T> downstream;
        private ThrowingAction onDispose;
        private ValueConsumer<? super UpstreamSubscription> onSubscribe;
        private RequestHandler mode;
        private UpstreamSubscription upstream;

        LifecycleObserver(DownstreamSubscriber<? super T> subscriber, ValueConsumer<? super UpstreamSubscription> onSubscribe, RequestHandler requestHandler, ThrowingAction action) {
            this.downstream = subscriber;
            this.onSubscribe = onSubscribe;
            this.onDispose = action;
            this.mode = requestHandler;
        }

        @Override
        public final void onSubscribe(UpstreamSubscription subscription) {
            try {
                this.onSubscribe.accept(subscription);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                subscription.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                EmptySubscription.error(th, this.downstream);
                return;
            }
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
            if (this.upstream != SubscriptionHelper.CANCELLED) {
                this.downstream.onError(th);
            } else {
                ErrorHooks.onError(th);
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
            this.upstream.request(j);
        }

        @Override
        public final void cancel() {
            UpstreamSubscription subscription = this.upstream;
            if (subscription != SubscriptionHelper.CANCELLED) {
                this.upstream = SubscriptionHelper.CANCELLED;
                try {
                    this.onDispose.run();
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    ErrorHooks.onError(th);
                }
                subscription.cancel();
            }
        }
    }

    public LifecycleOperator(BaseFlowable<T> source, ValueConsumer<? super UpstreamSubscription> onSubscribe, RequestHandler mode, ThrowingAction action) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.mode = mode;
        this.onDispose = action;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber<? super T> subscriber) {
        this.source.subscribe(new LifecycleObserver(subscriber, this.onSubscribe, this.mode, this.onDispose));
    }
}
