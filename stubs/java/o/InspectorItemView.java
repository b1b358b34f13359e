// Stand-in for the PDF SDK, which no registry serves; the view of one annotation property inspector
// entry: the editor that has the keyboard (if any) and the controller that is told when editing ends.
package o;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class InspectorItemView extends FrameLayout {
    /** The text editor being edited, null when none is. */
    public EditText activeEditor;
    /** Told whether the entry is being edited. */
    public Controller controller;

    protected InspectorItemView(Context context) {
        super(context);
    }

    public interface Controller {
        void a(boolean editing);
    }
}
