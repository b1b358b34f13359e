package o;

import java.util.AbstractMap;

/**
 * A key and its value (EntryIterator).
 */
public final class KeyValueEntry extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public KeyValueEntry(Object key, Object value) {
        super(key, value);
    }
}
