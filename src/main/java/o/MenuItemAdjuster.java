/*
 * Fits a list of contextual toolbar items to a given number of primary slots. When there are free
 * slots, it lifts flagged entries out of each item's removeAppearanceStreamGenerator list into the
 * top level. When there are too many items, it moves the trailing ones into a single overflow item
 * placed last. Either way, it then replaces any item whose list holds exactly one entry with that
 * entry. The context and the item size are kept from construction to build the overflow button.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.pspdfkit.R;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.r5;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Readjusts the toolbar item list to the maximum number of primary items.
 */
public class MenuItemAdjuster implements ToolbarItemsAdjuster {
    private final r5 sizes;
    private Context context;
    /**
     * The item width and height are read once in the constructor and reused for each overflow
     * button built later.
     */
    private int itemWidth;
    private int itemHeight;

    public MenuItemAdjuster(Context context) {
        ik.a(context, "context");
        this.context = context;
        sizes = new r5(context);
        itemWidth = sizes.b();
        itemHeight = sizes.c();
    }

    @Override
    public List<ContextualToolbarMenuItem> adjustItems(
            List<ContextualToolbarMenuItem> toolbarItems,
            int maximumNumberOfPrimaryItems) {
        // When the count already equals the slot count, only the flattening step below runs, and
        // it writes into the caller's own list.
        if (toolbarItems.size() != maximumNumberOfPrimaryItems) {
            if (toolbarItems.size() < maximumNumberOfPrimaryItems) {
                // Pull collapsible sub menu items up into the free slots.
                int remainingItems = maximumNumberOfPrimaryItems - toolbarItems.size();
                List<ContextualToolbarMenuItem> adjustedItems = new ArrayList<>(toolbarItems.size());
                for (ContextualToolbarMenuItem toolbarItem : toolbarItems) {
                    // Items without this list, or reached after every free slot is used, are
                    // copied over unchanged.
                    List<ContextualToolbarMenuItem> subMenuItems = toolbarItem.removeAppearanceStreamGenerator;
                    if (subMenuItems != null && (remainingItems > 0)) {
                        List<ContextualToolbarMenuItem> filteredSubMenuItems = new ArrayList<>(subMenuItems.size());
                        // First pass, collapse what we can.
                        for (ContextualToolbarMenuItem subToolbarItem : subMenuItems) {
                            // Only entries whose ProtoBufTypeBuilder flag is true are lifted. They
                            // go into the result ahead of their parent, and each one uses up one
                            // free slot.
                            if (subToolbarItem.ProtoBufTypeBuilder && (remainingItems > 0)) {
                                adjustedItems.add(subToolbarItem);
                                remainingItems--;
                            } else {
                                filteredSubMenuItems.add(subToolbarItem);
                            }
                        }
                        // A parent whose list was emptied entirely is dropped from the result.
                        if (!filteredSubMenuItems.isEmpty()) {
                            ContextualToolbarMenuItem currentSelectedItem = toolbarItem.BuiltInFictitiousFunctionClassFactory;
                            // Keep the selection only if the selected item is still in the sub menu.
                            if (currentSelectedItem == null || filteredSubMenuItems.contains(currentSelectedItem)) {
                                toolbarItem.setSubMenuItems(filteredSubMenuItems, currentSelectedItem);
                            } else {
                                toolbarItem.setSubMenuItems(filteredSubMenuItems, null);
                            }
                            adjustedItems.add(toolbarItem);
                        }
                    } else {
                        adjustedItems.add(toolbarItem);
                    }
                }
                // The lift branch builds a new list, so the caller's list is left untouched here.
                toolbarItems = adjustedItems;
            } else {
                // Place all the overflow items into a submenu item.
                int remainingItems = toolbarItems.size() - maximumNumberOfPrimaryItems;
                if (!toolbarItems.isEmpty() && (remainingItems > 0)) {
                    List<ContextualToolbarMenuItem> adjustedItems = new ArrayList<>();
                    List<ContextualToolbarMenuItem> overflowItems = new ArrayList<>(remainingItems);
                    // One more item than the excess is moved, to make room for the overflow item.
                    for (int i = 0; i < remainingItems + 1; i++) {
                        // Entries are taken from the end, so the overflow list holds the trailing
                        // items in reverse. For example, 7 items and 5 slots give an excess of 2,
                        // so indices 6, 5 and 4 move, 4 items stay, and the overflow item makes 5.
                        overflowItems.add(toolbarItems.get((toolbarItems.size() - i) - 1));
                    }

                    if (!overflowItems.isEmpty()) {
                        // Create the overflow icon.
                        Drawable moreIcon = androidx.core.content.ContextCompat.getDrawable(context,
                                R.drawable.pspdf__ic_more_horizontal);
                        // The overflow item and the kept items are added only when the icon
                        // resolves.
                        if (moreIcon != null) {
                            final boolean markSelected = false;

                            // The overflow item sits at the END position, unselected, and holds
                            // the moved entries. The inner aHX_ call gets the icon, the label and
                            // the stored item size.
                            final ContextualToolbarMenuItem overflowItem = ContextualToolbarMenuItem.BuiltInFictitiousFunctionClassFactory(
                                    R.id.pspdf__toolbar_more_items,
                                    ContextualToolbarMenuItem.Position.END,
                                    markSelected,
                                    overflowItems,
                                    ContextualToolbarMenuItem.aHX_(
                                            context,
                                            R.id.pspdf__document_editing_toolbar_group_more,
                                            moreIcon,
                                            ye.a(context, R.string.pspdf__more_options, null),
                                            itemWidth,
                                            itemHeight,
                                            ContextualToolbarMenuItem.Position.END,
                                            markSelected));
                            // Add all items we're keeping to the new list
                            for (ContextualToolbarMenuItem toolbarItem : toolbarItems) {
                                // contains() compares by equals, and the kept items stay in their
                                // original order.
                                if (!overflowItems.contains(toolbarItem)) {
                                    adjustedItems.add(toolbarItem);
                                }
                            }
                            // Added last, so the overflow button always ends the row.
                            adjustedItems.add(overflowItem);
                        }
                    } else {
                        // We're not replacing anything, we need to copy over.
                        adjustedItems.addAll(toolbarItems);
                    }
                    toolbarItems = adjustedItems;
                }
            }
        }
        // Flatten all the lists with a single element.
        for (ContextualToolbarMenuItem currentItem : toolbarItems) {
            // set() replaces one element without changing the list's size. Because indexOf finds
            // the first equal element, a duplicate item would only have its first copy replaced.
            List<ContextualToolbarMenuItem> currentSubMenuItemList = currentItem.removeAppearanceStreamGenerator;
            if ((currentSubMenuItemList != null) && (currentSubMenuItemList.size() == 1)) {
                ContextualToolbarMenuItem singleItem = currentSubMenuItemList.get(0);
                // The lone entry's selectable flag is taken from its own
                // native_onBookmarkMouseUpEvent field before it replaces its parent.
                singleItem.setSelectable(singleItem.native_onBookmarkMouseUpEvent);
                toolbarItems.set(toolbarItems.indexOf(currentItem), singleItem);
            }
        }
        return toolbarItems;
    }

    /**
     * Always reports false, whatever items are passed in.
     */
    public boolean hasFixedLayout() {
        return false;
    }
}
