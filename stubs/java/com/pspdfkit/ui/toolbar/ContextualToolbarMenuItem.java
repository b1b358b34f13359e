// Stand-in for the PDF SDK, which no registry serves; one item of a contextual toolbar: its id, icon,
// title, colours and whether it sits at the start or the end of the toolbar; a group item holds the
// items of its submenu and the one shown for it. The members with obfuscated names are the ones the
// SDK's menu builders read: the submenu items, the position and the item shown for a group.
package com.pspdfkit.ui.toolbar;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ContextualToolbarMenuItem {
  public enum Position {
    START,
    END
  }

  private final int id;
  private Drawable icon;
  /** Where the item sits. */
  public Position OverwritingInputMerger;
  /** The items of the item's submenu, or null. */
  public List<ContextualToolbarMenuItem> removeAppearanceStreamGenerator;
  /** The submenu item shown for a group. */
  public ContextualToolbarMenuItem BuiltInFictitiousFunctionClassFactory;
  private boolean openSubmenuOnClick = true;
  /** Whether the item may leave its group to be shown on its own when there is room. */
  public boolean ProtoBufTypeBuilder = true;
  /** Whether the item is selectable. */
  public boolean native_onBookmarkMouseUpEvent;
  private String title;
  private int iconColor;
  private int iconColorActivated;
  private boolean enabled = true;

  protected ContextualToolbarMenuItem(int id, Position position, Drawable icon) {
    this.id = id;
    this.OverwritingInputMerger = position;
    this.icon = icon;
  }

  /** A group item showing the given item of its submenu. */
  public static ContextualToolbarMenuItem BuiltInFictitiousFunctionClassFactory(int id, Position position, Drawable icon, List<ContextualToolbarMenuItem> subMenuItems, ContextualToolbarMenuItem shown) {
    ContextualToolbarMenuItem group = new ContextualToolbarMenuItem(id, position, icon);
    group.setSubMenuItems(subMenuItems, shown);
    return group;
  }

  /** A group item with the given selectability, showing the given item of its submenu. */
  public static ContextualToolbarMenuItem BuiltInFictitiousFunctionClassFactory(int id, Position position, boolean selectable, List<ContextualToolbarMenuItem> subMenuItems, ContextualToolbarMenuItem shown) {
    ContextualToolbarMenuItem group = new ContextualToolbarMenuItem(id, position, shown != null ? shown.icon : null);
    group.native_onBookmarkMouseUpEvent = selectable;
    group.setSubMenuItems(subMenuItems, shown);
    return group;
  }

  /** A single item: its id, icon, title, the icon's colours and whether it is selectable. */
  public static ContextualToolbarMenuItem aHX_(android.content.Context context, int id, Drawable icon, String title, int iconColor, int iconColorActivated, Position position, boolean selectable) {
    ContextualToolbarMenuItem item = new ContextualToolbarMenuItem(id, position, icon);
    item.title = title;
    item.iconColor = iconColor;
    item.iconColorActivated = iconColorActivated;
    item.native_onBookmarkMouseUpEvent = selectable;
    return item;
  }

  public String getTitle() {
    return title;
  }

  public void setSelectable(boolean selectable) {
    this.native_onBookmarkMouseUpEvent = selectable;
  }

  public void setIconColor(int iconColor) {
    this.iconColor = iconColor;
  }

  public int getIconColor() {
    return iconColor;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int getId() {
    return id;
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
  }

  public Drawable getIcon() {
    return icon;
  }

  public void setOpenSubmenuOnClick(boolean openSubmenuOnClick) {
    this.openSubmenuOnClick = openSubmenuOnClick;
  }

  public boolean getOpenSubmenuOnClick() {
    return openSubmenuOnClick;
  }

  /** Sets the submenu's items and the one shown for the group. */
  public void setSubMenuItems(List<ContextualToolbarMenuItem> items, ContextualToolbarMenuItem shown) {
    this.removeAppearanceStreamGenerator = new ArrayList<>(items);
    this.BuiltInFictitiousFunctionClassFactory = shown;
  }
}
