/*
 * An abstract contract for a sequence of indexed values: subclasses report the count, emptiness,
 * order, first and last index, stepping and position lookup, and Entry only carries its index.
 */
package o;

import javax.inject.Provider;

public abstract class IndexedValues {
    public abstract int nextIndex(int index);

    public abstract int count();

    public abstract int indexOf(float position, Provider<Float> values, float offset);

    public abstract MapSerializer mapping();

    public abstract boolean isEmpty();

    public abstract boolean isReversed();

    public abstract int firstIndex();

    public abstract int lastIndex();

    /** One value's entry; it is told its index. */
    public static class Entry {
        public int index;
    }
}
