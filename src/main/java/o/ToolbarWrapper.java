/*
 * Declares the operations a caller needs to drive an app bar without touching its concrete view:
 * display options and navigation mode, title, window title and icon, a custom view, the menu and
 * its overflow popup, an embedded tab container, collapsing action views, visibility with an
 * animated transition, and window and menu callbacks. Menu state is split across several methods,
 * so showing, hiding and preparing the overflow menu are separate calls.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.view.ViewPropertyAnimatorCompat;

public interface ToolbarWrapper {
    void setDisplayOptions(int options);
    void setEmbeddedTabView(ScrollingTabContainerView tabView);
    /**
     * Takes both the presenter callback and the menu builder callback in one call.
     */
    void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback);
    void setCollapsible(boolean collapsible);
    boolean hasExpandedActionView();
    int getDisplayOptions();
    void setNavigationMode(int mode);
    boolean canShowOverflowMenu();
    boolean isOverflowMenuShowing();
    Context getContext();
    void setTitle(CharSequence charSequence);
    void collapseActionView();
    void setVisibility(int visibility);
    View getCustomView();
    Menu getMenu();
    ViewGroup getViewGroup();
    void setCustomView(View view);
    void setIcon(Drawable drawable);
    void setMenu(Menu menu, MenuPresenter.Callback callback);
    void setWindowCallback(Window.Callback callback);
    /**
     * Returns a ViewPropertyAnimatorCompat that moves the toolbar to the given visibility over duration.
     */
    ViewPropertyAnimatorCompat setupAnimatorToVisibility(int visibility, long duration);
    void dismissPopupMenus();
    /**
     * Overload of setIcon that takes a resource id instead of a Drawable.
     */
    void setIcon(int resId);
    void setWindowTitle(CharSequence charSequence);
    int getNavigationMode();
    boolean isOverflowMenuShowPending();
    boolean showOverflowMenu();
    void setMenuPrepared();
    int getHeight();
    boolean hideOverflowMenu();
}
