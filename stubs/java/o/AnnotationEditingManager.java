// Stand-in for the PDF SDK, which no registry serves; the annotation editing mode's listeners.
package o;

public interface AnnotationEditingManager {
    /** Told when the annotation editing mode is entered, changes (another selection) and is left. */
    interface AnnotationEditingModeListener {
        void onEnterAnnotationEditingMode(AnnotationHost host);

        void onChangeAnnotationEditingMode(AnnotationHost host);

        void onExitAnnotationEditingMode(AnnotationHost host);
    }

    void addOnAnnotationEditingModeChangeListener(AnnotationEditingModeListener listener);

    void removeOnAnnotationEditingModeChangeListener(AnnotationEditingModeListener listener);
}
