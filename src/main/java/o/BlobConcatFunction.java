/*
 * Concatenates the first-column blobs of every remaining cursor row into one byte array, using two
 * passes: first collect and total the lengths, then copy each blob into a single allocation. An
 * empty cursor yields a zero-length array.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class BlobConcatFunction implements SqlStore.Function {
    // Joins the blobs of the first column of all rows into one array.
    @Override
    public final Object apply(Object cursorObject) {
        Cursor cursor = (Cursor) cursorObject;
        List<byte[]> blobs = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            i += blob.length;
        }
        Object result = new byte[i];
        // The total is reused as the write offset; for blobs of 3 and 5 bytes, the second is
        // copied at offset 3 into an 8-byte result.
        i = 0;
        for (int index = 0; index < blobs.size(); index++) {
            byte[] chunk = (byte[]) blobs.get(index);
            System.arraycopy(chunk, 0, result, i, chunk.length);
            i += chunk.length;
        }
        return result;
    }
}
