/*
 * Base class for menu action providers: a subclass supplies its view through createActionView, and
 * getActionView returns that view by default. The provider keeps one VisibilityListener and one
 * SubUiVisibilityListener. onVisibilityChanged forwards to the visibility listener when one is
 * set, and reset clears both listeners so the provider holds no callbacks. The boolean hooks
 * default to no sub-UI, no overflow override, no checkable item, and visible.
 */
package o;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public abstract class ActionProvider {
    private final Context context;
    private SubUiVisibilityListener subUiVisibilityListener;
    private VisibilityListener visibilityListener;

    public interface SubUiVisibilityListener {
        void onSubUiVisibilityChanged();
    }

    public interface VisibilityListener {
        void onActionViewChanged(boolean z);
    }

    public ActionProvider(Context context) {
        this.context = context;
    }

    public abstract View createActionView();

    /**
     * Delegates straight to createActionView; the menu item argument is not used here, so the
     * result is the same for every item unless a subclass overrides this.
     */
    public View getActionView(MenuItem menuItem) {
        return createActionView();
    }

    public void onPrepareSubMenu(SubMenu subMenu) {
    }

    public void onVisibilityChanged(boolean z) {
        // Reads the field into a local so the null check and the call use the same reference.
        VisibilityListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onActionViewChanged(z);
        }
    }

    public boolean hasSubUi() {
        return false;
    }

    public boolean overridesOverflow() {
        return false;
    }

    public boolean hasCheckableItem() {
        return false;
    }

    public boolean isVisibleByDefault() {
        return true;
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setSubUiVisibilityListener(SubUiVisibilityListener subUiVisibilityListener) {
        this.subUiVisibilityListener = subUiVisibilityListener;
    }

    public void reset() {
        this.subUiVisibilityListener = null;
        this.visibilityListener = null;
    }

    public abstract Listener getListener();

    public interface Listener {
        void onAction();
    }
}
