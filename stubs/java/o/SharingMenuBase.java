// Stand-in for the PDF SDK, which no registry serves; the share menu: its items and the listener told
// when they change.
package o;

import android.content.Context;

import com.pspdfkit.ui.actionmenu.ActionMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharingMenuBase {
    public final List<ActionMenuItem> items = new ArrayList<>();
    public Listener listener;

    /** Told the menu's items after they changed. */
    public interface Listener {
        void a(List<ActionMenuItem> items);
    }

    /** The title of a menu item, from its string resource. */
    public static String getTitle(Context context, int titleId) {
        return context.getString(titleId);
    }

    /** Removes the items of the given kind. */
    public void resetItemType(ActionMenuItem.MenuItemType type) {
        for (Iterator<ActionMenuItem> it = items.iterator(); it.hasNext(); ) {
            if (it.next().itemType == type) {
                it.remove();
            }
        }
    }
}
