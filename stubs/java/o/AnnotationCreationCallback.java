// Stand-in for the PDF SDK, which no registry serves; the controller of the annotation creation mode,
// handed to the toolbar and inspector that show it: the fragment and configuration it runs in, the
// active tool and variant with their colour and thickness, the mode's listeners and the tools'
// preferences, and the mode's actions (change tool, toggle the inspector, leave the mode).
package o;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationCreationCallback {
    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    AnnotationListenerRegistry getAnnotationManager();

    app.AnnotationPreferencesManager getAnnotationPreferences();

    AnnotationTool getActiveAnnotationTool();

    AnnotationToolVariant getActiveAnnotationToolVariant();

    /** The active tool's colour. */
    int getColor();

    /** The active tool's thickness. */
    float getThickness();

    /** Whether the active tool has a colour to pick. */
    boolean shouldDisplayPicker();

    void changeAnnotationCreationMode(AnnotationTool tool, AnnotationToolVariant variant);

    void toggleAnnotationInspector();

    void exitActiveMode();
}
