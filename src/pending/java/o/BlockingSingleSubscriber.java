package o;

public final class BlockingSingleSubscriber<T> extends BlockingSingleSubscriberBase<T> {
    @Override
    public final void onNext(T t) {
        // Only the first item is kept; once value is set, later items are ignored.
        if (this.value == null) {
            this.value = t;
            this.subscription.native_onBookmarkMouseUpEvent();
            countDown();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // An error after a value has arrived is passed to disable.findIgnoreUnknownProperties
        // instead of replacing the value.
        if (this.value == null) {
            this.error = error;
        } else {
            disable.findIgnoreUnknownProperties(error);
        }
        countDown();
    }
}
