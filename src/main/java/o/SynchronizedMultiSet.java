/*
 * Keeps per-element counts, a set and a list behind one shared lock object. Each accessor reads a
 * field under that lock and returns the result after releasing it.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SynchronizedMultiSet<E> implements Iterable<E> {
    public final Object lock = new Object();
    public final Map<E, Integer> counts = new HashMap<>();
    public Set<E> set = Collections.emptySet();
    public List<E> list = Collections.emptyList();

    public final Set<E> getSet() {
        Set<E> set;
        synchronized (this.lock) {
            set = this.set;
        }
        return set;
    }

    @Override // java.lang.Iterable
    public final Iterator<E> iterator() {
        Iterator<E> it;
        synchronized (this.lock) {
            // Only obtaining the iterator is guarded; the iteration itself runs outside the lock
            // over whichever list the field held at that moment.
            it = this.list.iterator();
        }
        return it;
    }

    public final int count(E e) {
        int intValue;
        synchronized (this.lock) {
            // An element with no entry counts as zero, which also avoids unboxing a null.
            intValue = this.counts.containsKey(e) ? this.counts.get(e).intValue() : 0;
        }
        return intValue;
    }
}
