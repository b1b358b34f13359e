/*
 * Pairs an iterator with an optional ResourceHolder, so callers can drain it into a list and close
 * it as a Closeable. An iterable passed to fromIterable is adapted with no resource attached.
 */
package o;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClosableIterator<T> implements Closeable {

    public final ResourceHolder resource;
    public final Iterator<? extends T> iterator;

    public static <T> ClosableIterator<T> fromIterable(Iterable<? extends T> iterable) {
        return new ClosableIterator<>(iterable);
    }

    private ClosableIterator(Iterable<? extends T> iterable) {
        this((ResourceHolder) null, new IteratorAdapter(iterable));
    }

    public ClosableIterator(ResourceHolder resource, Iterator<? extends T> iterator) {
        this.resource = resource;
        this.iterator = iterator;
    }

    /**
     * Consumes the iterator from its current position, so a second call on the same instance
     * returns an empty list.
     */
    public final List<T> toList() {
        List<T> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    @Override
    public void close() {
        ResourceHolder resource = this.resource;
        if (resource != null) {
            Runnable closeAction = resource.closeAction;
        }
    }

}
