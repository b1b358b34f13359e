/*
 * Latch observer that keeps the first non-null value, then disposes upstream and releases waiters.
 */
package o;

public final class FirstValueSubscriber<T> extends BlockingLatchObserver<T> {
    @Override
    public final void onNext(T value) {
        if (this.value == null) {
            this.value = value;
            upstream.dispose();
            countDown();
        }
    }

    @Override
    public final void onError(Throwable e) {
        // An error is kept only if no value arrived, but the latch is released in either case.
        if (value == null) {
            error = e;
        }
        countDown();
    }
}
