// Stand-in for the PDF SDK, which no registry serves; the view that hosts the document and its
// thumbnail bar.
package o;

import android.content.Context;
import android.widget.FrameLayout;

public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
