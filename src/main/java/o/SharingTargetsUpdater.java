/*
 * Acts as an RxJava consumer that receives a list of share targets and fills the sharing menu from
 * it. accept resets the menu's item type to STANDARD, appends one ShareMenuItem per target,
 * notifies the menu listener if one is set, and then runs the optional endAction. Failures in
 * endAction are logged and not rethrown.
 */
package o;

import com.pspdfkit.ui.actionmenu.ActionMenuItem;
import com.pspdfkit.utils.PdfLog;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SharingTargetsUpdater implements io.reactivex.functions.Consumer {

    private SharingMenu menu;
    private Callable endAction;

    public SharingTargetsUpdater(SharingMenu menu, Callable endAction) {
        this.menu = menu;
        this.endAction = endAction;
    }

    @Override public final void accept(Object result) {
        SharingMenuBase menu = this.menu;
        Callable endAction = this.endAction;
        // An unchecked cast; a null result adds no items, but the listener is still notified and
        // endAction still runs.
        List targetList = (List) result;

        menu.resetItemType(ActionMenuItem.MenuItemType.STANDARD);
        int numberOfTargets = targetList != null ? targetList.size() : 0;
        // Sized to the number of targets, zero for a null list.
        AbstractCollection targetItems = new ArrayList<>(numberOfTargets);

        if (targetList != null) {
            for (ShareTarget target : (List<ShareTarget>) targetList) {
                ShareMenuItem item = new ShareMenuItem(target, target.icon, target.label);
                targetItems.add(item);
            }
        }

        // The new items are added after whatever menu.items already holds, and the list is not
        // cleared here.
        menu.items.addAll(targetItems);
        if (menu.listener != null) {
            menu.listener.a(menu.items);
        }

        if (endAction != null) {
            // Exceptions from endAction are caught and logged, so accept does not throw because of
            // them.
            try {
                endAction.call();
            } catch (Exception e) {
                PdfLog.e("PSPDFKit.SharingMenu", e, "Error in endAction while refreshing sharing targets.");
            }
        }
    }
}
