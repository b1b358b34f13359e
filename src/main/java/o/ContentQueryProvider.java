/*
 * Abstracts running a query for a content Uri and returning the resulting Cursor.
 */
package o;

import android.database.Cursor;
import android.net.Uri;

interface ContentQueryProvider {
    Cursor query(Uri uri);
}
