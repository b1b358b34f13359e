/*
 * Converts every remaining cursor row into an EventContext. The name comes from column 1 and the
 * priority from the int in column 2; the extras in column 3 are Base64-decoded unless null.
 */
package app;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class EventContextsFromCursor implements EventStore.Function {
    @Override // app.EventStore.Function
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            arrayList.add(EventContext.builder().setName(cursor.getString(1)).setPriority(PriorityMapping.fromValue(cursor.getInt(2))).setExtras(cursor.getString(3) == null ? null : Base64.decode(cursor.getString(3), 0)).build());
        }
        return arrayList;
    }
}
