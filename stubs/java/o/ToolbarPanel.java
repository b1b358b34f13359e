// Stand-in for the PDF SDK, which no registry serves; a contextual toolbar that the coordinator
// layout shows at one of its edges.
package o;

import android.content.Context;
import android.widget.FrameLayout;

public class ToolbarPanel extends FrameLayout {
    public ToolbarPanel(Context context) {
        super(context);
    }
}
