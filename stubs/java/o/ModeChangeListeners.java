// Stand-in for the PDF SDK, which no registry serves; told when the annotation creation or editing mode
// starts, changes or ends.
package o;

public final class ModeChangeListeners {
    private ModeChangeListeners() {
    }

    public interface AnnotationCreationModeChangeListener {
        void onEnterAnnotationCreationMode(AnnotationCreationCallback controller);

        default void onChangeAnnotationCreationMode(AnnotationCreationCallback controller) {}

        void onExitAnnotationCreationMode(AnnotationCreationCallback controller);
    }

    public interface AnnotationEditingModeChangeListener {
        void onEnterAnnotationEditingMode(AnnotationEditingCallback controller);

        default void onChangeAnnotationEditingMode(AnnotationEditingCallback controller) {}

        void onExitAnnotationEditingMode(AnnotationEditingCallback controller);
    }
}
