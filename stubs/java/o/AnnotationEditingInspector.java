// Stand-in for the PDF SDK, which no registry serves; the property panel of the annotation editing mode;
// it shows while a controller is bound.
package o;

import android.content.Context;
import android.view.View;

public class AnnotationEditingInspector implements AnnotationEditingInspectorController {
    private final InspectorView view;
    private AnnotationEditingCallback controller;

    public AnnotationEditingInspector(Context context, InspectorView view) {
        this.view = view;
    }

    @Override
    public void bind(AnnotationEditingCallback controller) {
        this.controller = controller;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void unbind() {
        controller = null;
        view.setVisibility(View.GONE);
    }
}
