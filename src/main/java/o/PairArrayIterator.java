package o;

import java.util.Iterator;

/**
 * Iterates an array of alternating keys and values, from index up to limit, two slots per pair.
 */
public abstract class PairArrayIterator<K, V, T> implements Iterator<T> {
    public Object[] entries;
    public int index;
    public int limit;

    @Override
    public boolean hasNext() {
        return index < limit;
    }
}
