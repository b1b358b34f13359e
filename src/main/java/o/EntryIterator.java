/*
 * Walks a flat array of keys and values two slots at a time, returning each pair as a
 * KeyValueEntry.
 */
package o;

public final class EntryIterator<K, V> extends PairArrayIterator {
    @Override
    public final Object next() {
        int currentIndex = this.index;
        int currentLimit = this.limit;
        this.index += 2;
        return new KeyValueEntry(this.entries[this.index - 2], this.entries[this.index - 1]);
    }
}
