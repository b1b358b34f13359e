/*
 * Future that is completed by hand: callers get one from create and finish it through set or
 * setException.
 */
package o;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class SettableResult<V> extends AbstractResolvableFuture<V> {
    public static <V> SettableResult<V> create() {
        return new SettableResult<>();
    }

    // Makes the inherited completion methods publicly callable
    @Override
    public final boolean set(V value) {
        // Returns false if the future is already done, so only the first completion takes effect.
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    private SettableResult() {
    }
}
