// Stand-in for the PDF SDK, which no registry serves; the contextual toolbar of the annotation creation
// mode, shown by the toolbar coordinator while a controller is bound.
package o;

import android.content.Context;
import android.widget.LinearLayout;

public class AnnotationCreationToolbar extends LinearLayout {
    private AnnotationCreationCallback controller;

    public AnnotationCreationToolbar(Context context) {
        super(context);
    }

    public void bind(AnnotationCreationCallback controller) {
        this.controller = controller;
    }

    public void unbind() {
        controller = null;
    }
}
