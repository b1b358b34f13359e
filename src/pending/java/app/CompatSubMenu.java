package app;

import android.view.SubMenu;

/**
 * Joins the CompatMenu contract with the platform SubMenu interface and declares nothing of its
 * own.
 */
public interface CompatSubMenu extends CompatMenu, SubMenu {
}
