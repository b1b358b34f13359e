/*
 * Closeable type with an AtomicBoolean flag field and a nested Config that stores a
 * ResourceListener given at construction.
 */
package o;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableResource implements Closeable {
    private AtomicBoolean closed;

    public static class Config {
        private final ResourceListener listener;

        public Config(ResourceListener listener) {
            this.listener = listener;
        }
    }

    // Always fails with a NullPointerException.
    @Override
    public final void close() {
        throw null;
    }
}
