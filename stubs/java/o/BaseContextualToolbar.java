// Stand-in for the PDF SDK, which no registry serves; the base of its contextual toolbars (text
// selection, document editing, annotation editing): a row of the mode's menu items followed by a close
// button, each shown as an image button with the item's id; a click on one goes to onMenuItemClicked.
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.R;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem.Position;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContextualToolbar<T> extends LinearLayout {
    /** The item that ends the toolbar's mode. */
    protected final ContextualToolbarMenuItem closeButton;
    private final List<ContextualToolbarMenuItem> menuItems = new ArrayList<>();
    private MenuGroupingRule menuItemGroupingRule;
    private boolean draggable;
    private boolean useBackButtonForCloseWhenHorizontal = true;

    public BaseContextualToolbar(Context context) {
        this(context, null);
    }

    public BaseContextualToolbar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseContextualToolbar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        closeButton = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__toolbar_close_button,
            AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_clear_material),
            context.getString(androidx.appcompat.R.string.abc_action_mode_done),
            getDefaultIconColor(), getDefaultIconColorActivated(), Position.END, false);
    }

    /** Whether a controller is bound. */
    public abstract boolean hasController();

    protected abstract void onMenuItemClicked(ContextualToolbarMenuItem menuItem);

    /** The icons' colour where the theme sets none: white, as on the SDK's dark toolbars. */
    protected int getDefaultIconColor() {
        return Color.WHITE;
    }

    /** The colour of an activated icon where the theme sets none: the theme's accent colour. */
    protected int getDefaultIconColorActivated() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
        int color = a.getColor(0, Color.WHITE);
        a.recycle();
        return color;
    }

    /** Gives every item, and the close button, the icon colour. */
    protected void applyIconColor(int color) {
        for (ContextualToolbarMenuItem item : menuItems) {
            item.setIconColor(color);
        }
        closeButton.setIconColor(color);
        showMenuItems();
    }

    /** Tints the toolbar's items with the colour. */
    public void setTintColor(int color) {
        applyIconColor(color);
    }

    /** Whether the user may drag the toolbar to another edge of the coordinator. */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /** Whether the close button shows as a back arrow while the toolbar lies horizontally. */
    public void setUseBackButtonForCloseWhenHorizontal(boolean useBackButton) {
        this.useBackButtonForCloseWhenHorizontal = useBackButton;
    }

    /** The rule that groups the items when there is too little room. */
    public void setMenuItemGroupingRule(MenuGroupingRule rule) {
        this.menuItemGroupingRule = rule;
    }

    /** Enables or disables the item with the id, and its button. */
    public void setItemEnabled(int id, boolean enabled) {
        for (ContextualToolbarMenuItem item : menuItems) {
            if (item.getId() == id) {
                item.setEnabled(enabled);
            }
        }
        View button = findViewById(id);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /** Shows or hides the button of the item with the id. */
    public void setItemVisibility(int id, int visibility) {
        View button = findViewById(id);
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    /** Shows the given items, then the close button. */
    public void setMenuItems(List<ContextualToolbarMenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
        showMenuItems();
    }

    private void showMenuItems() {
        removeAllViews();
        List<ContextualToolbarMenuItem> shown = new ArrayList<>(menuItems);
        shown.add(closeButton);
        for (ContextualToolbarMenuItem item : shown) {
            ImageButton button = new ImageButton(getContext());
            button.setId(item.getId());
            button.setImageDrawable(item.getIcon());
            button.setColorFilter(item.getIconColor());
            button.setContentDescription(item.getTitle());
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(v -> onMenuItemClicked(item));
            addView(button);
        }
    }
}
