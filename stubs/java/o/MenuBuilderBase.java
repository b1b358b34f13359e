// Stand-in for the PDF SDK, which no registry serves; the rule that groups a contextual toolbar's
// items to fit its capacity. Without a grouping of its own it keeps the first items that fit.
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ColorDrawable;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuBuilderBase {
    protected final Context context;

    protected MenuBuilderBase(Context context) {
        this.context = context;
    }

    /** The items grouped for a toolbar that shows at most capacity of them. */
    public List<ContextualToolbarMenuItem> groupItems(List<ContextualToolbarMenuItem> items, int capacity) {
        return new ArrayList<>(items.subList(0, Math.min(capacity, items.size())));
    }

    /** The icon of a group item (a blank one here: the stand-in draws no toolbar icons). */
    protected Drawable createGroupIcon() {
        return new ColorDrawable(0);
    }
}
