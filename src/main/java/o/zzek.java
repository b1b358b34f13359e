package o;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Repeated-field list of the barcode protobuf-lite runtime: a list that is frozen until it is copied.
 */
public class zzek<E> extends ArrayList<E> {
    static final zzek<Object> EMPTY = new zzek<>(0, false);
    private final boolean modifiable;

    zzek(int capacity, boolean modifiable) {
        super(capacity);
        this.modifiable = modifiable;
    }

    zzek(Collection<? extends E> elements) {
        super(elements);
        this.modifiable = true;
    }

    /** Whether elements may be added. */
    public boolean zzc() {
        return modifiable;
    }

    @Override
    public boolean add(E element) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }
}
