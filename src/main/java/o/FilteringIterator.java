/*
 * Wraps another iterator and yields only the elements that pass a predicate, reading one element
 * ahead so that hasNext can answer before next is called. The nextReady and hasNextValue flags
 * cache the result of that read-ahead between calls. next clears nextReady, so the following call
 * searches onward again.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

public final class FilteringIterator<T> implements Iterator<T> {
    private T nextValue;
    private boolean nextReady;
    private boolean hasNextValue;
    private final Iterator<? extends T> iterator;
    private final Predicate<? super T> predicate;

    public FilteringIterator(Iterator<? extends T> iterator, Predicate<? super T> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public final boolean hasNext() {
        // Skips rejected elements until one passes or the source runs out. Calling hasNext again
        // before next reuses the cached answer and does not advance the source.
        if (!this.nextReady) {
            this.hasNextValue = false;
            while (this.iterator.hasNext()) {
                T obj = this.iterator.next();
                this.nextValue = obj;
                if (this.predicate.test(obj)) {
                    this.hasNextValue = true;
                    break;
                }
            }
            this.nextReady = true;
        }
        return this.hasNextValue;
    }

    @Override
    public final T next() {
        if (!this.nextReady) {
            this.hasNextValue = hasNext();
        }
        if (this.hasNextValue) {
            this.nextReady = false;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
