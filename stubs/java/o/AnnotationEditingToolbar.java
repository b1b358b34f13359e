// Stand-in for the PDF SDK, which no registry serves; the contextual toolbar of the annotation editing
// mode, shown by the toolbar coordinator while a controller is bound.
package o;

import android.content.Context;
import android.widget.LinearLayout;

public class AnnotationEditingToolbar extends LinearLayout {
    private AnnotationEditingCallback controller;

    public AnnotationEditingToolbar(Context context) {
        super(context);
    }

    public void bind(AnnotationEditingCallback controller) {
        this.controller = controller;
    }

    public void unbind() {
        controller = null;
    }
}
