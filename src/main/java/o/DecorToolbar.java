/*
 * Declares a bar that manages popup and overflow menus, an icon, a window title, a menu with its
 * presenter callback, and a window callback.
 */
package o;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuPresenter;

interface DecorBar {
  void dismissPopupMenus();

  boolean hasExpandedActionView();

  boolean hasIcon();

  void setIcon(int resId);

  boolean showOverflowMenu();

  boolean canShowOverflowMenu();

  boolean isOverflowMenuShowing();

  void setMenu(Menu menu, MenuPresenter.Callback menuPresenterCallback);

  void setMenuPrepared();

  void setWindowCallback(Window.Callback cb);

  void setWindowTitle(CharSequence title);
}
