/*
 * Builds four fixed lists of editing-toolbar entries, from small to full, during class
 * initialisation. Every list covers the same eight item ids. Remove and duplicate come first and
 * done comes last, while the remaining actions are either listed directly or folded into a "more"
 * group. Each larger list takes one more action out of that group, and the full list has no group
 * at all. The lists are public and mutable, so any change made by callers is seen everywhere.
 */
package o;

import com.pspdfkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Convenience class that holds the item ids of the default editing menu items.
 */
public final class EditingMenuGroups {

    /**
     * Four entries: two direct actions, a more group holding five ids, and done.
     */
    public static final List<internal.MenuGroupId> SMALL_MENU_ITEMS = new ArrayList<>(4);
    /**
     * Five entries: rotate moves out of the more group, which keeps four ids.
     */
    public static final List<internal.MenuGroupId> MEDIUM_MENU_ITEMS = new ArrayList<>(5);
    /**
     * Six entries: import also leaves the group, which keeps export, undo and redo.
     */
    public static final List<internal.MenuGroupId> LARGE_MENU_ITEMS = new ArrayList<>(6);
    /**
     * Eight entries with no group; the ArrayList grows past its initial capacity of seven.
     */
    public static final List<internal.MenuGroupId> FULL_MENU_ITEMS = new ArrayList<>(7);

    static {
        // Items are added in the same relative order in every list: remove, duplicate, rotate,
        // import, export, undo, redo, then done.
        SMALL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        SMALL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        // This constructor takes the group id plus the array of item ids listed for it.
        SMALL_MENU_ITEMS.add(new internal.MenuGroupId(
                R.id.pspdf__document_editing_toolbar_group_more, new int[] {
                R.id.pspdf__document_editing_toolbar_item_rotate_pages,
                R.id.pspdf__document_editing_toolbar_item_import_document,
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo}));
        // Done closes every list, after the more group where there is one.
        SMALL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_done));

        MEDIUM_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        MEDIUM_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        MEDIUM_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        MEDIUM_MENU_ITEMS.add(new internal.MenuGroupId(
                R.id.pspdf__document_editing_toolbar_group_more, new int[] {
                R.id.pspdf__document_editing_toolbar_item_import_document,
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo}));
        MEDIUM_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_done));

        LARGE_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        LARGE_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        LARGE_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        LARGE_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_import_document));
        LARGE_MENU_ITEMS.add(new internal.MenuGroupId(
                R.id.pspdf__document_editing_toolbar_group_more, new int[] {
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo}));
        LARGE_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_done));

        // Lists all seven actions directly and has no more group.
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_import_document));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_export_pages));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_undo));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_redo));
        FULL_MENU_ITEMS.add(new internal.MenuGroupId(R.id.pspdf__document_editing_toolbar_item_done));
    }

}
