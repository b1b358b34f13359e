/*
 * Toolbar menu builder that turns a flat list of contextual items into groups before passing them
 * on to the base grouping. Subclasses give the group layout for a capacity and item count through
 * getItemGroups. groupItems then looks up each group's ids among the items and one level of their
 * submenu entries. It either keeps a single item or attaches the children it found to a parent
 * item, creating the parent when none has the group id.
 */
package o;

import android.content.Context;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ContextualMenuBuilder extends MenuBuilderBase {
    protected ContextualMenuBuilder(Context context) {
        super(context);
    }

    /**
     * Linear search in list order, checking each item before its submenu entries; returns the
     * first match, or null when no item or entry has the id.
     */
    private static ContextualToolbarMenuItem findItemById(List<ContextualToolbarMenuItem> list, int id) {
        for (ContextualToolbarMenuItem menuItem : list) {
            if (menuItem.getId() == id) {
                return menuItem;
            }

            // Also search the item's submenu entries
            if (menuItem.removeAppearanceStreamGenerator != null) {
                for (ContextualToolbarMenuItem childItem : menuItem.removeAppearanceStreamGenerator) {
                    if (childItem.getId() == id) {
                        return childItem;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final List<ContextualToolbarMenuItem> groupItems(List<ContextualToolbarMenuItem> list, int capacity) {
        List<internal.MenuGroupId> itemGroups = getItemGroups(capacity, list.size());
        ArrayList<ContextualToolbarMenuItem> groupedItems = new ArrayList<>(itemGroups.size());
        for (internal.MenuGroupId itemGroup : itemGroups) {
            // A group without extra ids stands for one item, and an id with no matching item is
            // skipped without error.
            if (itemGroup.extraIds == null) {
                ContextualToolbarMenuItem item = findItemById(list, itemGroup.id);
                if (item != null) {
                    groupedItems.add(item);
                }
            } else {
                ArrayList<ContextualToolbarMenuItem> children = new ArrayList<>(itemGroup.extraIds.length);
                for (int childId : itemGroup.extraIds) {
                    ContextualToolbarMenuItem child = findItemById(list, childId);
                    if (child != null) {
                        children.add(child);
                    }
                }
                // If none of the extra ids match, the whole group is dropped, parent included;
                // e.g. a group 5 with extra ids {7, 9} where only 7 exists yields a parent holding
                // just item 7.
                if (!children.isEmpty()) {
                    ContextualToolbarMenuItem groupItem = findItemById(list, itemGroup.id);
                    if (groupItem == null) {
                        // No item exists for the group itself, so create one holding the children
                        groupItem = ContextualToolbarMenuItem.BuiltInFictitiousFunctionClassFactory(itemGroup.id, children.get(0).OverwritingInputMerger, createGroupIcon(), children, children.get(0));
                        groupItem.setOpenSubmenuOnClick(false);
                    } else {
                        // An existing parent item is reused and gets the found children as its
                        // submenu.
                        groupItem.setSubMenuItems(children, groupItem.BuiltInFictitiousFunctionClassFactory);
                    }
                    groupedItems.add(groupItem);
                }
            }
        }
        // The base class then applies its own grouping to the result, with the same capacity.
        return super.groupItems(groupedItems, capacity);
    }

    public abstract List<internal.MenuGroupId> getItemGroups(int capacity, int itemCount);
}
