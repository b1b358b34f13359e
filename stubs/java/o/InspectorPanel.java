// Stand-in for the PDF SDK, which no registry serves; a view shown in the annotation property
// inspector: the heights it asks for, the controller it is bound to, and the view itself.
package o;

import android.view.View;

public interface InspectorPanel {
    int getSuggestedHeight();

    int getPropertyInspectorMaxHeight();

    int getPropertyInspectorMinHeight();

    void bindController(InspectorPanelController controller);

    void unbindController();

    View getView();
}
