/*
 * Wraps a TypedCursor as a standard CursorWrapper and keeps its own typed reference, so column
 * type lookups and unwrapping both go to the typed cursor.
 */
package o;

import android.database.Cursor;
import android.database.CursorWrapper;

public class TypedCursorWrapper extends CursorWrapper implements TypedCursor {
    private final TypedCursor delegate;

    public TypedCursorWrapper(TypedCursor typedCursor) {
        super(typedCursor);
        this.delegate = typedCursor;
    }

    @Override
    public int getType(int i) {
        return this.delegate.getType(i);
    }

    @Override
    public Cursor getWrappedCursor() {
        return this.delegate;
    }
}
