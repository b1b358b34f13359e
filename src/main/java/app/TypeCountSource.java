/*
 * Reports a count equal to the length of the TypeSerializer.types array.
 */
package app;

import o.TypeSerializer;

public abstract class TypeCountSource extends CountSource {
    @Override
    public final int getCount() {
        return TypeSerializer.types.length;
    }
}
