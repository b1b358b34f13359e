// Stand-in for the PDF SDK, which no registry serves; the property panel of the annotation creation mode;
// it shows while a controller is bound.
package o;

import android.content.Context;
import android.view.View;

public class AnnotationCreationInspector implements AnnotationCreationInspectorController {
    private final InspectorView view;
    private AnnotationCreationCallback controller;

    public AnnotationCreationInspector(Context context, InspectorView view) {
        this.view = view;
    }

    @Override
    public void bind(AnnotationCreationCallback controller) {
        this.controller = controller;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void unbind() {
        controller = null;
        view.setVisibility(View.GONE);
    }
}
