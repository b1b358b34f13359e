// Stand-in for the PDF SDK, which no registry serves; one item of the action (share) menu: its id,
// kind, icon and label.
package com.pspdfkit.ui.actionmenu;

import android.graphics.drawable.Drawable;

public class ActionMenuItem {
  public enum MenuItemType {
    FIXED,
    STANDARD
  }

  public final int itemId;
  public final MenuItemType itemType;
  public final Drawable icon;
  public final String label;

  public ActionMenuItem(int itemId, MenuItemType itemType, Drawable icon, String label) {
    this.itemId = itemId;
    this.itemType = itemType;
    this.icon = icon;
    this.label = label;
  }

  public ActionMenuItem(int itemId, MenuItemType itemType, String label, Drawable icon) {
    this(itemId, itemType, icon, label);
  }
}
