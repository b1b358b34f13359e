package o;

public interface RequiresOptInLevel<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(SubscriptionHandle subscriptionHandle);
}
