// Stand-in for the PDF SDK, which no registry serves; the controller of the document editing mode: the
// selected pages, the actions on them, undo/redo and saving.
package o;

import android.content.Context;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.Set;

public interface DocumentEditingController {
    Set<Integer> getSelectedPages();

    void exitActiveMode();

    void removeSelectedPages();

    void rotateSelectedPages();

    void duplicateSelectedPages();

    void exportSelectedPages(Context context);

    void importDocument(Context context);

    /** Saves the edited document; the item is the one the save was started from. */
    void performSaving(Context context, ContextualToolbarMenuItem item);

    void undo();

    void redo();

    boolean isUndoEnabled();

    boolean isRedoEnabled();

    boolean isExportEnabled();

    boolean isDocumentEmpty();
}
