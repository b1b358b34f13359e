/*
 * SQLCipher helpers: one binds a Java value to a statement parameter by its runtime type, and the
 * other copies rows from a cursor into a CursorWindow. fillWindow restores the cursor's position
 * afterwards, so callers may use it while they are iterating.
 */
package app;

import android.database.CursorWindow;

import net.sqlcipher.database.SQLiteProgram;

public final class DatabaseHelpers {
    static {
        (new String[1])[0] = "count(*)";
    }

    /**
     * Double and Float are checked before the general Number case so they bind as doubles;
     * otherwise 2.5f would be truncated to 2. Booleans bind as 1 or 0, byte arrays as blobs, and
     * any other value as its toString text.
     */
    public static void bindArgument(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
            return;
        }
        if (!(value instanceof Double) && !(value instanceof Float)) {
            if (value instanceof Number) {
                program.bindLong(index, ((Number)value).longValue());
                return;
            }
            if (value instanceof Boolean) {
                program.bindLong(index, (Boolean)value ? 1L : 0L);
                return;
            }
            if (value instanceof byte[]) {
                program.bindBlob(index, (byte[])value);
                return;
            }
            program.bindString(index, value.toString());
            return;
        }
        program.bindDouble(index, ((Number)value).doubleValue());
    }

    public static void fillWindow(RowCursor cursor, int row, CursorWindow window) {
        // An out-of-range row returns before the window is touched, so its old contents remain.
        if (row < 0 || row >= cursor.getCount()) {
            return;
        }
        int position = cursor.getPosition();
        int columnCount = cursor.getColumnCount();
        // The window is reset, then anchored at the requested row with the cursor's column count.
        window.clear();
        window.setStartPosition(row);
        window.setNumColumns(columnCount);
        if (cursor.moveToPosition(row)) {
            // Filling stops when the window cannot allocate another row or the cursor has no next
            // row.
            while (window.allocRow()) {
                for (int i = 0; i < columnCount; ++i) {
                    boolean success;
                    // Field types: 0 null, 1 integer, 2 float, 4 blob, anything else is read as a string.
                    int type = cursor.getType(i);
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 4) {
                                    String string = cursor.getString(i);
                                    success = string != null ? window.putString(string, row, i) : window.putNull(row, i);
                                } else {
                                    byte[] blob = cursor.getBlob(i);
                                    success = blob != null ? window.putBlob(blob, row, i) : window.putNull(row, i);
                                }
                            } else {
                                success = window.putDouble(cursor.getDouble(i), row, i);
                            }
                        } else {
                            success = window.putLong(cursor.getLong(i), row, i);
                        }
                    } else {
                        success = window.putNull(row, i);
                    }
                    // A failed put frees the partly written row and ends that row's column loop.
                    if (success) continue;
                    window.freeLastRow();
                    break;
                }
                ++row;
                if (!cursor.moveToNext()) break;
            }
        }
        // Put back to the position saved at entry, whatever the filling did.
        cursor.moveToPosition(position);
    }

}
