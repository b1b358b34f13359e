package o;

public interface SubscriptionAwareSubscriber<T> extends StreamSubscriber<T> {
    @Override
    void onSubscribe(StreamSubscription streamSubscription);
}
