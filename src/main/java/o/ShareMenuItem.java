/*
 * Standard action menu item with id -1, built from the given drawable and label, that keeps its
 * ShareTarget in a package-visible final field.
 */
package o;

import android.graphics.drawable.Drawable;

import com.pspdfkit.internal.ik;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;

public final class ShareMenuItem extends ActionMenuItem {
    final ShareTarget shareTarget;

    public ShareMenuItem(ShareTarget shareTarget, Drawable drawable, String label) {
        super(-1, ActionMenuItem.MenuItemType.STANDARD, drawable, label);
        ik.a(shareTarget, "shareTarget");
        this.shareTarget = shareTarget;
    }
}
