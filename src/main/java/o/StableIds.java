package o;

import java.util.concurrent.atomic.AtomicLong;

/** Gives stable ids, one new id per call. */
public final class StableIds {
    public static final Factory FACTORY = new Factory();

    private StableIds() {
    }

    /** Makes new stable ids. */
    public static final class Factory {
        private static final AtomicLong next = new AtomicLong();

        public static long newStableId() {
            return next.incrementAndGet();
        }
    }
}
