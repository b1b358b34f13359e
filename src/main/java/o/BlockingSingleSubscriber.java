package o;

import io.reactivex.plugins.RxJavaPlugins;

public final class BlockingSingleSubscriber<T> extends BlockingSingleSubscriberBase<T> {
    @Override
    public final void onNext(T t) {
        // Only the first item is kept; once value is set, later items are ignored.
        if (this.value == null) {
            this.value = t;
            this.subscription.cancel();
            countDown();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // An error after a value has arrived is passed to RxJavaPlugins.onError
        // instead of replacing the value.
        if (this.value == null) {
            this.error = error;
        } else {
            RxJavaPlugins.onError(error);
        }
        countDown();
    }
}
