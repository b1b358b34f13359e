// Stand-in for the PDF SDK, which no registry serves; the base of its contextual toolbars (text
// selection, document editing, annotation editing, annotation creation): a row of the mode's menu
// items followed by a close button (each item is an image button with its id); a click on one goes
// to onMenuItemClicked. A toolbar that is a MenuItemsPreparer sees the items before they are shown.
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
    /** The items shown now (the close button not among them). */
    protected final List<ContextualToolbarMenuItem> menuItems = new ArrayList<>();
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

    /** Lets a toolbar adjust its items (such as a group's item shown) before they are shown. */
    public interface MenuItemsPreparer {
        List<ContextualToolbarMenuItem> prepareMenuItems(List<ContextualToolbarMenuItem> items);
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

    /** The items shown now (the close button not among them). */
    public List<ContextualToolbarMenuItem> getMenuItems() {
        return new ArrayList<>(menuItems);
    }

    /** Enables or disables the item with the id, and its button. */
    public void setItemEnabled(int id, boolean enabled) {
        ContextualToolbarMenuItem item = getMenuItemById(id);
        if (item != null) {
            item.setEnabled(enabled);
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

    /** Shows or hides the item with the id (View.VISIBLE, INVISIBLE or GONE). */
    public void setMenuItemVisibility(int id, int visibility) {
        ContextualToolbarMenuItem item = getMenuItemById(id);
        if (item != null) {
            item.setVisibility(visibility);
        } else {
            setItemVisibility(id, visibility);
        }
    }

    /** Shows the item with the id, or hides it (GONE). */
    public void setItemVisibility(int id, boolean visible) {
        setMenuItemVisibility(id, visible ? VISIBLE : GONE);
    }

    /** The item with the id among the items, their submenus and the close button, or null. */
    public ContextualToolbarMenuItem getMenuItemById(int id) {
        if (closeButton.getId() == id) {
            return closeButton;
        }
        return findMenuItem(id, menuItems);
    }

    /** The item with the id among the given items and their submenus, or null. */
    protected ContextualToolbarMenuItem findMenuItem(int id, List<ContextualToolbarMenuItem> items) {
        for (ContextualToolbarMenuItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        for (ContextualToolbarMenuItem item : items) {
            if (item.removeAppearanceStreamGenerator != null) {
                ContextualToolbarMenuItem found = findMenuItem(id, item.removeAppearanceStreamGenerator);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Marks the item, or the group showing it, as the selected one; every other item is unselected. */
    protected void selectMenuItem(ContextualToolbarMenuItem selected) {
        for (ContextualToolbarMenuItem item : menuItems) {
            boolean holdsSelected = item.removeAppearanceStreamGenerator != null && item.removeAppearanceStreamGenerator.contains(selected);
            if (holdsSelected) {
                item.setDefaultSelectedMenuItem(selected);
            }
            item.setSelected((item == selected || holdsSelected) && selected.native_onBookmarkMouseUpEvent);
            if (item.removeAppearanceStreamGenerator != null) {
                for (ContextualToolbarMenuItem subItem : item.removeAppearanceStreamGenerator) {
                    subItem.setSelected(subItem == selected && selected.native_onBookmarkMouseUpEvent);
                }
            }
        }
    }

    /** Unselects every item. */
    protected void clearSelection() {
        for (ContextualToolbarMenuItem item : menuItems) {
            item.setSelected(false);
            if (item.removeAppearanceStreamGenerator != null) {
                for (ContextualToolbarMenuItem subItem : item.removeAppearanceStreamGenerator) {
                    subItem.setSelected(false);
                }
            }
        }
    }

    /** Shows the given items, then the close button. */
    public void setMenuItems(List<ContextualToolbarMenuItem> items) {
        if (this instanceof MenuItemsPreparer) {
            items = ((MenuItemsPreparer) this).prepareMenuItems(items);
        }
        menuItems.clear();
        menuItems.addAll(items);
        showMenuItems();
    }

    private void showMenuItems() {
        removeAllViews();
        List<ContextualToolbarMenuItem> shown = new ArrayList<>(menuItems);
        shown.add(closeButton);
        for (ContextualToolbarMenuItem item : shown) {
            // An item is one view: it leaves the toolbar that showed it before.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            item.setOnClickListener(v -> onMenuItemClicked(item));
            addView(item);
        }
    }
}
