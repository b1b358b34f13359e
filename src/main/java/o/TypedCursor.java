package o;

import android.database.Cursor;

/** A cursor that reports each column's type (o.TypedCursorWrapper wraps one). */
public interface TypedCursor extends Cursor {
}
