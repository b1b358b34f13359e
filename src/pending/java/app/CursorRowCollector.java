/*
 * Reads cursor rows into the map given at construction. Each row is grouped by its long id, and
 * the map is mutated in place.
 */
package app;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CursorRowCollector implements RecordStore.CursorHandler {
    private Map rowsById;

    public CursorRowCollector(Map map) {
        this.rowsById = map;
    }

    @Override
    public final Object collect(Object obj) {
        Map map = this.rowsById;
        Cursor cursor = (Cursor) obj;
        // Column 0 is the id, and columns 1 and 2 form the Entry. For example, rows (5,a,b) and
        // (5,c,d) leave key 5 mapped to a set of two entries. The method always returns null.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(j), set);
            }
            set.add(new RecordStore.Entry(cursor.getString(1), cursor.getString(2), (byte) 0));
        }
        return null;
    }
}
