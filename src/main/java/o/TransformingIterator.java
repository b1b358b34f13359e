/*
 * Wraps an iterator and maps each element through the subclass's transform as next is called.
 * hasNext and remove go straight to the wrapped iterator, so remove deletes the last source
 * element returned.
 */
package o;

import java.util.Iterator;

abstract class TransformingIterator<F, T> implements Iterator<T> {
    private Iterator<? extends F> delegate;

    TransformingIterator(Iterator<? extends F> iterator) {
        Iterator<? extends F> checked = (Iterator) iterator;
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final T next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    /**
     * Called once per next with the raw element, and its result is what next returns.
     */
    abstract T transform(F f);
}
