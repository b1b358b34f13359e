package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclasses give the next element once hasNext said there is one.
 */
public abstract class BaseIterator<T> implements Iterator<T> {
    public abstract T nextElement();

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return nextElement();
    }
}
