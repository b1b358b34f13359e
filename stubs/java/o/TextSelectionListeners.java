// Stand-in for the PDF SDK, which no registry serves; told when the text selection mode starts or ends.
package o;

public final class TextSelectionListeners {
    private TextSelectionListeners() {
    }

    public interface TextSelectionModeChangeListener {
        void onEnterTextSelectionMode(TextSelectionController controller);

        void onExitTextSelectionMode(TextSelectionController controller);
    }
}
