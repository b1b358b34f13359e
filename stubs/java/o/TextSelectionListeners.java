// Stand-in for the PDF SDK, which no registry serves; told when the text selection mode starts or ends.
package o;

public final class TextSelectionListeners {
    private TextSelectionListeners() {
    }

    /** The first commit's app.TextSelectionCallbacks.TextSelectionModeListener, under the name the screen uses. */
    public interface TextSelectionModeChangeListener extends app.TextSelectionCallbacks.TextSelectionModeListener {
    }
}
