/*
 * Steps through the shared entries array two slots at a time and returns the first slot of each
 * pair.
 */
package o;

public final class KeyIterator<K, V> extends PairArrayIterator<K, V, K> {
    @Override
    public final K next() {
        int i = this.index;
        int limit = this.limit;
        this.index += 2;
        return (K) entries[this.index - 2];
    }
}
