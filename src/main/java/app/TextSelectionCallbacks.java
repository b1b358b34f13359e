/*
 * Groups two listener interfaces for text selection. One is called before and after a selection
 * changes and returns a boolean from the before-call. The other is told, along with the
 * controller, when selection mode is entered or left.
 */
package app;

import com.pspdfkit.datastructures.TextSelection;
import o.TextSelectionController;

public interface TextSelectionCallbacks {

    public interface TextSelectionListener {
        void onAfterTextSelectionChange(TextSelection textSelection, TextSelection textSelection2);

        boolean onBeforeTextSelectionChange(TextSelection textSelection, TextSelection textSelection2);
    }

    public interface TextSelectionModeListener {
        void onEnterTextSelectionMode(TextSelectionController controller);

        void onExitTextSelectionMode(TextSelectionController controller);
    }
}
