// Stand-in for the PDF SDK, which no registry serves; the panel that shows an annotation's properties.
package o;

import android.content.Context;
import android.widget.FrameLayout;

public class InspectorView extends FrameLayout {
    public InspectorView(Context context) {
        super(context);
    }
}
