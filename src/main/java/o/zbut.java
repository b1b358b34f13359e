package o;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Repeated-field list of the text-recognition protobuf-lite runtime: a list that is frozen until it is copied.
 */
public class zbut<E> extends ArrayList<E> {
    static final zbut<Object> EMPTY = new zbut<>(0, false);
    private final boolean modifiable;

    zbut(int capacity, boolean modifiable) {
        super(capacity);
        this.modifiable = modifiable;
    }

    /** Whether elements may be added. */
    public boolean zbc() {
        return modifiable;
    }

    /** A modifiable copy holding this list's elements, with room for {@code capacity}. */
    public zbut<E> zbd(int capacity) {
        zbut<E> copy = new zbut<>(Math.max(capacity, size()), true);
        copy.addAllUnchecked(this);
        return copy;
    }

    private void addAllUnchecked(Collection<? extends E> elements) {
        super.addAll(elements);
    }

    @Override
    public boolean add(E element) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }
}
