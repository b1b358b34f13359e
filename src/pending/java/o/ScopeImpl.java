/*
 * Links scopes into a chain through Registry.current: building a scope makes it current, records
 * the scope it replaced and its nesting depth, and notifies the registry's listeners. Closing
 * decrements a reference count, releases the decoder when that count reaches zero, and makes the
 * recorded scope current again.
 */
package o;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScopeImpl implements Scope, Tracked {

    private final boolean releaseOnClose;
    private final Registry registry;
    private final Frame frame;
    private final Handle handle;

    private final Scope previous;
    private final int depth;
    private final Factory factory;
    private final Decoder decoder;
    /**
     * Count of open holders; the non-private constructor starts it at 1, so a single close drops
     * it to 0.
     */
    private final AtomicInteger refCount;
    private final AtomicBoolean closed = new AtomicBoolean(false);

    private ScopeImpl(Registry registration, AtomicInteger refCount, Decoder decoder, boolean releaseOnClose, Factory factory) {
        registry = registration;
        this.refCount = refCount;
        frame = null;
        this.decoder = decoder;
        this.releaseOnClose = releaseOnClose;
        this.factory = factory;
        Config config = decoder.config;
        handle = factory.create();
        // Make this scope current, remembering the one it replaces.
        previous = Registry.current.get();
        Registry.current.set(this);
        // Depth counts enclosing scopes: 0 when nothing was current, and 1 for a scope opened
        // while a depth-0 scope is current.
        depth = previous != null ? previous.depth() + 1 : 0;
        for (Listener t : registration.listeners) {
            t.afterScopeActivated();
        }
    }

    ScopeImpl(Registry registration, Decoder decoder, boolean releaseOnClose, Factory factory) {
        this(registration, new AtomicInteger(1), decoder, releaseOnClose, factory);
    }

    @Override
    public void close() {
        // Only the close that brings the count to exactly 0 releases the decoder, and only when
        // releaseOnClose is set.
        boolean last = refCount.decrementAndGet() == 0;
        if (last && releaseOnClose) {
            decoder.release();
        }
        for (Listener t : registry.listeners) {
            t.afterScopeClosed();
        }
        // Restore the previous scope only if this one is still current.
        if (Registry.current.get() == this) {
            Registry.current.set(previous);
            // Listeners hear an activation for the restored scope, but not when the chain unwinds
            // back to no scope.
            if (previous != null) {
                for (Listener t : registry.listeners) {
                    t.afterScopeActivated();
                }
            }
        }
    }

    @Override
    public int depth() {
        return depth;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("->");
        sb.append(decoder);
        return sb.toString();
    }

    @Override
    public Processor processor() {
        return decoder;
    }

    public final class Frame implements Closeable {
        private AtomicBoolean released;

        @Override
        public void close() {
            throw new NullPointerException();
        }
    }
}
