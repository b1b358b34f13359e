/*
 * Bundles a DiffUtil item callback with a callback executor and a work executor. The builder fills
 * in a missing work executor with one fixed pool of two threads, created lazily and shared by
 * every builder in the process.
 */
package o;

import androidx.recyclerview.widget.DiffUtil;
import java.util.concurrent.Executors;

public final class ExecutorCall<T> {
    final java.util.concurrent.Executor callbackExecutor;
    final java.util.concurrent.Executor executor;
    final DiffUtil.ItemCallback<T> delegate;

    ExecutorCall(java.util.concurrent.Executor callbackExecutor, java.util.concurrent.Executor executor, DiffUtil.ItemCallback<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.executor = executor;
        this.delegate = delegate;
    }

    public static final class Builder<T> {
        private static final Object LOCK = new Object();
        /**
         * Static, so every Builder instance of any element type hands out this same pool once it
         * exists.
         */
        private static java.util.concurrent.Executor defaultExecutor;
        private final DiffUtil.ItemCallback<T> delegate;
        private java.util.concurrent.Executor callbackExecutor;
        private java.util.concurrent.Executor executor;

        public Builder(DiffUtil.ItemCallback<T> delegate) {
            this.delegate = delegate;
        }

        public final ExecutorCall<T> build() {
            if (executor == null) {
                // Locking makes concurrent first builds create a single shared pool rather than
                // one each.
                synchronized (LOCK) {
                    if (defaultExecutor == null) defaultExecutor = Executors.newFixedThreadPool(2);
                }

                // Stored on the builder, so a second build from the same builder reuses this
                // executor without locking again.
                executor = defaultExecutor;
            }

            return new ExecutorCall<>(callbackExecutor, executor, delegate);
        }
    }
}
