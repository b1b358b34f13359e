/*
 * A callback that casts each received object to IndexedValues.Entry and passes it, with the stored
 * index, to a static helper.
 */
package o;

import com.pspdfkit.internal.je.a;

public final class IndexedValueConsumer implements a {
    private ValueTarget target;
    private int index;


    @Override
    public final void apply(Object use) {
        // An argument that is not an Entry fails here with ClassCastException.
        IndexedValues$3.access$4900(index, (IndexedValues.Entry) use);
    }

    public IndexedValueConsumer(ValueTarget target, int index) {
        this.target = target;
        this.index = index;
    }
}
