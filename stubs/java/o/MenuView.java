// Stand-in for the PDF SDK, which no registry serves; the row (or, in a submenu, the list) of a
// contextual toolbar's items: one image button per item, showing its icon and titled by its title.
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends LinearLayout {
    private final List<ContextualToolbarMenuItem> items = new ArrayList<>();
    private final int itemSize;
    private boolean isSubmenu;

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemSize = com.pspdfkit.internal.qq.a(context, 48);
    }

    /** A submenu lists its items under one another. */
    public void setIsSubmenu(boolean isSubmenu) {
        this.isSubmenu = isSubmenu;
        setOrientation(isSubmenu ? VERTICAL : HORIZONTAL);
    }

    public void setMenuItems(List<ContextualToolbarMenuItem> menuItems) {
        items.clear();
        items.addAll(menuItems);
        removeAllViews();
        for (ContextualToolbarMenuItem item : menuItems) {
            ImageButton button = new ImageButton(getContext());
            button.setId(item.getId());
            button.setImageDrawable(item.getIcon());
            button.setContentDescription(item.getTitle());
            addView(button, new LayoutParams(itemSize, itemSize));
        }
    }

    /** The length all items take along the menu. */
    public int getContentSize() {
        return items.size() * itemSize;
    }

    /** The largest length up to the available one that shows whole items only. */
    public int getFittingSize(int available) {
        return Math.max(itemSize, (available / itemSize) * itemSize);
    }
}
