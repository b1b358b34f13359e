/*
 * A size-bounded cache from models to values. Lookups are keyed by Entry objects reused from one
 * static queue shared by all instances. get wraps the model in a pooled Entry, looks it up in a
 * BasePool, and then returns the key to the queue. Keys evicted from the cache also go back to the
 * queue. Every access to the shared queue is synchronized on the queue itself.
 */
package o;

import java.util.Queue;

public final class ObjectPool<A, B> {
    public final BasePool<Entry<A>, B> cache;

    public static final class Entry<A> {
        static final Queue<Entry<?>> pool = QueueFactory.create(0);
        private A value;
        private int height;
        private int width;

        public static <A> Entry<A> obtain(A value, int width, int height) {
            Entry<A> entry;
            Queue<Entry<?>> queue = pool;
            synchronized (queue) {
                // poll returns null when the queue is empty, and the next step then allocates a
                // fresh Entry.
                entry = (Entry) queue.poll();
            }
            if (entry == null) {
                entry = new Entry<>();
            }
            ((Entry) entry).value = value;
            // The size arguments are not stored; both are always reset to zero.
            ((Entry) entry).width = 0;
            ((Entry) entry).height = 0;
            return entry;
        }

        private Entry() {
        }

        @Override
        public final boolean equals(Object other) {
            if (other instanceof Entry) {
                Entry entry = (Entry) other;
                // Width and height are always zero, so in practice equality reduces to
                // value.equals.
                if (this.width == entry.width && this.height == entry.height && this.value.equals(entry.value)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // With both sizes zero, the hash equals value.hashCode(): (0*31+0)*31+h = h.
            return (((this.height * 31) + this.width) * 31) + this.value.hashCode();
        }
    }

    public ObjectPool() {
        // The default bound is 250.
        this(250L);
    }

    public ObjectPool(long maxSize) {
        this.cache = new BasePool<Entry<A>, B>(maxSize) {
            @Override
            public final void onItemEvicted(Object key, Object value) {
                Entry entry = (Entry) key;
                Queue queue = Entry.pool;
                synchronized (queue) {
                    queue.offer(entry);
                }
            }
        };
    }

    public final B get(A model) {
        Entry key = Entry.obtain(model, 0, 0);
        B result = (B) this.cache.get(key);
        Queue queue = Entry.pool;
        synchronized (queue) {
            // The key goes back to the queue only after the lookup, because the cache compares it
            // during get.
            queue.offer(key);
        }
        return result;
    }
}
