/*
 * An iterator that waits until the first hasNext, next or remove call to ask its iterable for an
 * iterator, then forwards every call to that cached iterator.
 */
package o;

import java.util.Iterator;

public final class LazyIterator<T> implements Iterator<T> {

    private final Iterable<? extends T> source;

    /**
     * This is null until first use and is never replaced once set, so the source is queried at
     * most once.
     */
    private Iterator<? extends T> delegate;

    /**
     * @param source an iterable which is queried for an iterator the first time it is needed
     */
    public LazyIterator(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        if (delegate == null) {
            delegate = source.iterator();
        }
        return delegate.hasNext();
    }

    @Override
    public final T next() {
        if (delegate == null) {
            delegate = source.iterator();
        }
        return delegate.next();
    }

    @Override
    public final void remove() {
        if (delegate == null) {
            delegate = source.iterator();
        }
        delegate.remove();
    }
}
