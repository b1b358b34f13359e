// Stand-in for the PDF SDK, which no registry serves; the controller of the annotation editing mode:
// the selected annotation, the fragment it is shown in, the actions its toolbar asks for, and the
// property inspector controller bound to it.
package o;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;

public interface AnnotationEditingCallback {
    /** The annotation being edited, or null. */
    AnnotationBase getCurrentlySelectedAnnotation();

    PdfFragment getFragment();

    /** The configuration of the fragment, or null. */
    PdfConfiguration getConfiguration();

    /** Where the mode's and the annotations' listeners are registered. */
    PdfFragment getAnnotationManager();

    /** Ends the editing mode. */
    void exitActiveMode();

    /** Opens the editor of the annotation's contents (its note). */
    void showAnnotationEditor(AnnotationBase annotation);

    /** Shows or hides the property inspector of the selected annotation. */
    void toggleAnnotationInspector();

    void deleteCurrentlySelectedAnnotation();

    void enterAudioPlaybackMode();

    void enterAudioRecordingMode();

    /** Whether the selected annotation has properties the picker edits. */
    boolean shouldDisplayPicker();

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayRecordAudioButton();

    void bindAnnotationInspectorController(InspectorContract controller);

    void unbindAnnotationInspectorController();
}
