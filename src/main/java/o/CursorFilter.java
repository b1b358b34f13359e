/*
 * Filter that hands querying and cursor swapping to a Client. performFiltering asks the client for
 * a cursor matching the constraint and wraps it in FilterResults, and publishResults then gives
 * that cursor back through changeCursor; convertResultToString lets the client render a result
 * cursor as text.
 */
package o;

import android.database.Cursor;
import android.widget.Filter;

final class CursorFilter extends Filter {
    interface Client {

        void changeCursor(Cursor cursor);

        CharSequence convertToString(Cursor cursor);

        Cursor getCursor();

        Cursor runQuery(CharSequence constraint);
    }
    private Client callbacks;
    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return callbacks.convertToString((Cursor) resultValue);
    }

    CursorFilter(Client client) {
        callbacks = client;
    }
    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        Cursor runQuery = callbacks.runQuery(constraint);
        FilterResults filterResults = new FilterResults();
        if (runQuery != null) {
            filterResults.count = runQuery.getCount();
            filterResults.values = runQuery;
        } else {
            // A null cursor from the client reports zero results and no values.
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }
    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        Cursor cursor = callbacks.getCursor();
        // A null result or the cursor already in use is not passed to changeCursor, so the client
        // keeps its current cursor.
        if (results.values != null && results.values != cursor) {
            callbacks.changeCursor((Cursor) results.values);
        }
    }
}
