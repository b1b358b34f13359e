// Stand-in for the PDF SDK, which no registry serves; one item of a contextual toolbar, shown as an
// image button: its id, icon, title, colours and whether it sits at the start or the end of the
// toolbar; a group item holds the items of its submenu and the one shown for it. The members with
// obfuscated names are the ones the SDK's toolbars, layouts and menu builders read: the submenu
// items, the position, the item shown for a group, the submenu indicator's corner and the style
// preview (a tool's colour and thickness shown on its icon).
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class ContextualToolbarMenuItem extends ImageButton {
  public enum Position {
    START,
    END
  }

  /** The corner where the small triangle of a group item's submenu sits, or none. */
  public enum SubmenuIndicatorPosition {
    NONE,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
  }

  /** A tool's colour and thickness previewed on the item's icon; null where there is none. */
  public static final class StylePreview {
    public Integer findIgnoreUnknownProperties;
    public Float effectTypeIsVoIP;
  }

  private Drawable icon;
  /** Where the item sits. */
  public Position OverwritingInputMerger;
  /** The items of the item's submenu, or null. */
  public List<ContextualToolbarMenuItem> removeAppearanceStreamGenerator;
  /** The submenu item shown for a group. */
  public ContextualToolbarMenuItem BuiltInFictitiousFunctionClassFactory;
  private boolean openSubmenuOnClick = true;
  private boolean closeSubmenuOnItemClick = true;
  /** Whether the item may leave its group to be shown on its own when there is room. */
  public boolean ProtoBufTypeBuilder = true;
  /** Whether the item is selectable. */
  public boolean native_onBookmarkMouseUpEvent;
  /** Where a group item's submenu indicator sits (the stand-in draws none). */
  public SubmenuIndicatorPosition setCurrentDocument = SubmenuIndicatorPosition.NONE;
  /** The colour and thickness previewed on the icon. */
  public final StylePreview toViewConnectivity = new StylePreview();
  /** Whether the icon shows the style preview. */
  public boolean setIconSize;
  private String title;
  private int iconColor;
  private int iconColorActivated;
  private boolean tintingEnabled = true;

  protected ContextualToolbarMenuItem(Context context, int id, Position position, Drawable icon) {
    super(context);
    setId(id);
    this.OverwritingInputMerger = position;
    setIcon(icon);
  }

  /** A group item showing the given item of its submenu. */
  public static ContextualToolbarMenuItem BuiltInFictitiousFunctionClassFactory(int id, Position position, Drawable icon, List<ContextualToolbarMenuItem> subMenuItems, ContextualToolbarMenuItem shown) {
    ContextualToolbarMenuItem group = new ContextualToolbarMenuItem(contextOf(shown, subMenuItems), id, position, icon);
    group.setSubMenuItems(subMenuItems, shown);
    return group;
  }

  /** A group item with the given selectability, showing the given item of its submenu. */
  public static ContextualToolbarMenuItem BuiltInFictitiousFunctionClassFactory(int id, Position position, boolean selectable, List<ContextualToolbarMenuItem> subMenuItems, ContextualToolbarMenuItem shown) {
    ContextualToolbarMenuItem group = new ContextualToolbarMenuItem(contextOf(shown, subMenuItems), id, position, shown != null ? shown.icon : null);
    group.native_onBookmarkMouseUpEvent = selectable;
    if (shown != null) {
      group.iconColor = shown.iconColor;
      group.iconColorActivated = shown.iconColorActivated;
      group.title = shown.title;
    }
    group.setSubMenuItems(subMenuItems, shown);
    return group;
  }

  /** A group takes the context of the item it shows, else of its first submenu item. */
  private static Context contextOf(ContextualToolbarMenuItem shown, List<ContextualToolbarMenuItem> subMenuItems) {
    if (shown != null) {
      return shown.getContext();
    }
    if (subMenuItems != null && !subMenuItems.isEmpty()) {
      return subMenuItems.get(0).getContext();
    }
    throw new IllegalArgumentException("A group item needs an item to show or a submenu item.");
  }

  /** A single item: its id, icon, title, the icon's colours and whether it is selectable. */
  public static ContextualToolbarMenuItem aHX_(Context context, int id, Drawable icon, String title, int iconColor, int iconColorActivated, Position position, boolean selectable) {
    ContextualToolbarMenuItem item = new ContextualToolbarMenuItem(context, id, position, icon);
    item.title = title;
    item.setContentDescription(title);
    item.iconColor = iconColor;
    item.iconColorActivated = iconColorActivated;
    item.native_onBookmarkMouseUpEvent = selectable;
    item.effectTypeIsVoIP();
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
    effectTypeIsVoIP();
  }

  public int getIconColor() {
    return iconColor;
  }

  /** Whether the icon is tinted with the item's colours; off, it keeps its own colours. */
  public void setTintingEnabled(boolean tintingEnabled) {
    this.tintingEnabled = tintingEnabled;
    effectTypeIsVoIP();
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
    setImageDrawable(icon);
    effectTypeIsVoIP();
  }

  public Drawable getIcon() {
    return icon;
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    effectTypeIsVoIP();
  }

  /** Whether the item may leave its group to be shown on its own when there is room. */
  public void setDisplayOutsideOfSubmenuIfPossible(boolean displayOutside) {
    this.ProtoBufTypeBuilder = displayOutside;
  }

  public void setOpenSubmenuOnClick(boolean openSubmenuOnClick) {
    this.openSubmenuOnClick = openSubmenuOnClick;
  }

  public boolean getOpenSubmenuOnClick() {
    return openSubmenuOnClick;
  }

  /** Whether a click on one of the submenu's items closes the submenu. */
  public void setCloseSubmenuOnItemClick(boolean closeSubmenuOnItemClick) {
    this.closeSubmenuOnItemClick = closeSubmenuOnItemClick;
  }

  public boolean getCloseSubmenuOnItemClick() {
    return closeSubmenuOnItemClick;
  }

  /** Sets the submenu's items and the one shown for the group. */
  public void setSubMenuItems(List<ContextualToolbarMenuItem> items, ContextualToolbarMenuItem shown) {
    this.removeAppearanceStreamGenerator = new ArrayList<>(items);
    this.BuiltInFictitiousFunctionClassFactory = shown;
  }

  /** Shows the given submenu item for the group: its icon becomes the group's. */
  public void setDefaultSelectedMenuItem(ContextualToolbarMenuItem item) {
    this.BuiltInFictitiousFunctionClassFactory = item;
    if (item != null && item.icon != null) {
      setIcon(item.icon);
    }
  }

  /** Previews a tool's colour and thickness on the icon. */
  public void BuiltInFictitiousFunctionClassFactory(int color, float thickness) {
    toViewConnectivity.findIgnoreUnknownProperties = color;
    toViewConnectivity.effectTypeIsVoIP = thickness;
    setIconSize = true;
    effectTypeIsVoIP();
  }

  /** Redraws the icon: the previewed colour where there is one, else the colour of its state. */
  public void effectTypeIsVoIP() {
    if (toViewConnectivity == null) {
      // Still inside the button's constructor.
      return;
    }
    if (!tintingEnabled) {
      clearColorFilter();
    } else if (setIconSize && toViewConnectivity.findIgnoreUnknownProperties != null) {
      setColorFilter(toViewConnectivity.findIgnoreUnknownProperties);
    } else {
      setColorFilter(isSelected() ? iconColorActivated : iconColor);
    }
  }

  /** Redraws the item after its submenu indicator's corner changed. */
  public void ProtoBufTypeBuilder() {
    invalidate();
  }
}
