/*
 * Declares how to save a whole editable document or just a set of pages, each call yielding a
 * SaveTask.
 */
package o;

import android.content.Context;

import java.io.OutputStream;
import java.util.Set;

public interface DocumentPageEditor {
    SaveTask exportPages(Context context, OutputStream outputStream, Set<Integer> pageIndexes, SaveOptions options);

    EditableDocument getDocument();

    SaveTask saveDocument(Context context, OutputStream outputStream, SaveOptions options);

    SaveTask saveDocument(Context context, SaveOptions options);
}
