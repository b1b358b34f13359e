package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes the next element ahead: computeNext() sets nextElement and
 * hasNextElement (false when the sequence is done).
 */
public abstract class LookaheadIterator<T> implements Iterator<T> {
    protected T nextElement;
    protected boolean hasNextElement;
    private boolean computed;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (!computed) {
            computeNext();
            computed = true;
        }
        return hasNextElement;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        computed = false;
        T element = nextElement;
        nextElement = null;
        return element;
    }
}
