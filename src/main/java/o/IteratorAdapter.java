/*
 * Adapts an Iterable to an Iterator, passing hasNext, next and remove to one iterator taken
 * lazily.
 */
package o;

import java.util.Iterator;

/** Iterates over an Iterable, taking its iterator on first use. */
public final class IteratorAdapter<T> implements Iterator<T> {
    private final Iterable<? extends T> iterable;
    private Iterator<? extends T> iterator;

    public IteratorAdapter(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    /**
     * Calls iterable.iterator() only on first use, so construction does no work and every later
     * call reuses that iterator.
     */
    private Iterator<? extends T> iterator() {
        if (iterator == null) {
            iterator = iterable.iterator();
        }
        return iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator().hasNext();
    }

    @Override
    public T next() {
        return iterator().next();
    }

    @Override
    public void remove() {
        iterator().remove();
    }
}
