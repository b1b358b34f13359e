/*
 * Joins the support menu and platform submenu contracts into one type.
 */
package app;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

public interface CompatSubMenu extends SupportMenu, SubMenu {
}
