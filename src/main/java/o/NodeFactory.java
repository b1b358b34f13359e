package o;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out the counter new nodes take their number from. */
public final class NodeFactory {
    private static final Counter HEAD = new Counter();

    private NodeFactory() {
    }

    public static Counter counter() {
        return HEAD;
    }

    public static final class Counter {
        private final AtomicInteger value = new AtomicInteger();

        public int nextValue() {
            return value.incrementAndGet();
        }
    }
}
