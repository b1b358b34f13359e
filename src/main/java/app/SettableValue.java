/*
 * Guava future that code outside it can complete. The protected completion methods of
 * AbstractFuture are made public here, and the private constructor leaves newInstance as the only
 * way to create one.
 */
package app;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class SettableValue<V> extends AbstractFuture<V> {
    private SettableValue() {
    }

    public static <V> SettableValue<V> newInstance() {
        return new SettableValue<>();
    }

    @Override // app.AbstractValueHolder
    public final boolean set(V value) {
        // Following AbstractFuture, this returns false if the future was already completed or
        // cancelled.
        return super.set(value);
    }

    @Override // app.AbstractValueHolder
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override // app.AbstractValueHolder
    public final boolean setFuture(ListenableFuture<? extends V> source) {
        return super.setFuture(source);
    }
}
