// Stand-in for the PDF SDK, which no registry serves; a row view of the property inspector.
package o;

import android.content.Context;
import android.widget.FrameLayout;

public class InspectorChildView extends FrameLayout {
    public InspectorChildView(Context context) {
        super(context);
    }
}
