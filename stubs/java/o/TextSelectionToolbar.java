// Stand-in for the PDF SDK, which no registry serves; the contextual toolbar of the text selection mode.
package o;

import android.content.Context;
import android.widget.LinearLayout;

public class TextSelectionToolbar extends LinearLayout {
    public TextSelectionController controller;
    public boolean isActive;

    public TextSelectionToolbar(Context context) {
        super(context);
    }

    /** Shows the toolbar's items for the bound controller; active once a controller is bound. */
    public void refresh() {
        isActive = controller != null;
    }
}
