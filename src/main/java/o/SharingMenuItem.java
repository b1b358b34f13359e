/*
 * Builds a fixed-type action menu item whose title comes from SharingMenuBase.getTitle and whose
 * icon is built from iconId.
 */
package o;

import android.content.Context;

import com.pspdfkit.ui.actionmenu.ActionMenuItem;

public final class SharingMenuItem extends ActionMenuItem {

    public SharingMenuItem(Context context, int itemId, int titleId, int iconId) {
        super(itemId, ActionMenuItem.MenuItemType.FIXED, SharingMenuBase.getTitle(context, titleId), com.pspdfkit.internal.ye.a(context, iconId));
    }

}
