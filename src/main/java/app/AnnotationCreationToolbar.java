/*
 * A floating, draggable annotation toolbar built from theme-styled menu items: one item for each
 * supported creation tool, undo and redo items plus an undo/redo group, and a color picker.
 * bindController wires everything in order: it drops any previous controller, registers the
 * creation-mode and settings listeners, hooks the undo history, builds the items, then syncs the
 * selection. Item ids are translated to (tool, variant) pairs through an optional external
 * ItemToolMapper first and the built-in itemTools table second. Clicks, mode changes, settings
 * changes and undo-history changes all return here to change the controller's mode or to refresh
 * selection, enabled state and per-item color/thickness previews.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.pspdfkit.R.attr;
import com.pspdfkit.R.drawable;
import com.pspdfkit.R.id;
import com.pspdfkit.R.string;
import com.pspdfkit.R.styleable;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.dq;
import com.pspdfkit.internal.h5;
import com.pspdfkit.internal.LicenseFeatures;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.toolbar.AnnotationCreationToolMenuItem;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import o.AnnotationCreationCallback;
import o.BaseContextualToolbar;
import o.ToolbarPositionResolver;
import o.UndoHistory;
import o.UndoHistoryChangeListener;

public class AnnotationCreationToolbar extends BaseContextualToolbar<AnnotationCreationCallback> implements UndoHistoryChangeListener, BaseContextualToolbar.MenuItemsPreparer, AnnotationCreationModeListener {
   private static final int[] TOOLBAR_ICONS_ATTRS = styleable.pspdf__AnnotationCreationToolbarIcons;
   private static final int TOOLBAR_ICONS_DEF_STYLE_ATTR = attr.pspdf__annotationCreationToolbarIconsStyle;
   /**
    * Built-in id to (tool, variant) table, filled by createMenuItems for each tool item it adds;
    * consulted only after the custom mapper has no entry for an id.
    */
   private SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> itemTools = new SparseArray();
   /**
    * Null while unbound; most refresh paths check it and do nothing in that case.
    */
   private AnnotationCreationCallback controller;
   private int iconColor;
   private int iconColorActivated;
   private int redoIconResId;
   private int undoIconResId;
   /**
    * Created only inside the undo branch of createMenuItems; updateUndoRedoState uses it whenever
    * undoManager is set.
    */
   private dq undoRedoMenu;
   /**
    * Set only when the fragment configuration's Q() is true, so undo/redo refreshes and clicks are
    * skipped otherwise.
    */
   private UndoHistory undoManager;
   private AnnotationCreationToolbar.ItemToolMapper itemToolMapper;
   // Ids of the items whose icon previews the color and thickness of their tool.
   private final Set<Integer> stylePreviewItemIds = new HashSet();

   public AnnotationCreationToolbar(Context context) {
      super(context);
      this.init(context);
   }

   /**
    * Shared by all three constructors, each calling it after super. The TypedArray must be
    * recycled once the colors and icon ids are read, and the close button gets the same icon color
    * as the menu items.
    */
   private void init(Context context) {
      this.setId(id.pspdf__annotation_creation_toolbar);
      TypedArray attributes = context.getTheme().obtainStyledAttributes(null, TOOLBAR_ICONS_ATTRS, TOOLBAR_ICONS_DEF_STYLE_ATTR, 0);
      this.iconColor = attributes.getColor(styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__iconsColor, this.getDefaultIconColor());
      this.iconColorActivated = attributes.getColor(styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__iconsColorActivated, this.getDefaultIconColorActivated());
      this.undoIconResId = attributes.getResourceId(styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__undoIcon, drawable.pspdf__ic_undo);
      this.redoIconResId = attributes.getResourceId(styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__redoIcon, drawable.pspdf__ic_redo);
      attributes.recycle();
      this.closeButton.setIconColor(this.iconColor);
      this.applyIconColor(this.iconColor);
      this.setDraggable(true);
      ToolbarCoordinatorLayout.LayoutParams.Position defaultPosition;
      // When l6.a(context, 540) is true the toolbar defaults to the left edge, otherwise to the
      // top; the resolver may still return a different position.
      if(l6.a(this.getContext(), 540)) {
         defaultPosition = ToolbarCoordinatorLayout.LayoutParams.Position.LEFT;
      } else {
         defaultPosition = ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
      }

      ToolbarCoordinatorLayout.LayoutParams.Position position = ToolbarPositionResolver.getInstance(this.getContext()).resolvePosition(this, defaultPosition);
      // EnumSet.allOf lets the toolbar be dragged to any position of the coordinator layout.
      this.setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(position, EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.Position.class)));
      this.setMenuItemGroupingRule(new AnnotationCreationGroupingRule(this.getContext()));
      this.setUseBackButtonForCloseWhenHorizontal(false);
   }

   /**
    * Listens for undo history only when the fragment configuration's Q() is true; unbindController
    * removes this listener again.
    */
   private void bindUndoManager(AnnotationCreationCallback controller) {
      PdfFragment fragment = controller.getFragment();
      if(fragment.getConfiguration().Q()) {
         this.undoManager = fragment.getUndoManager();
         this.undoManager.addOnUndoHistoryChangeListener(this);
      }

   }

   /**
    * Without a controller nothing changes.
    */
   private void updatePickerItem() {
      AnnotationCreationCallback controller = this.controller;
      if(controller != null) {
         boolean shouldDisplayPicker = controller.shouldDisplayPicker();
         ContextualToolbarMenuItem pickerItem = this.getMenuItemById(id.pspdf__annotation_creation_toolbar_item_picker);
         // The icon is rebuilt from the current controller color on every call, so the picker
         // follows color changes.
         if(pickerItem != null && shouldDisplayPicker) {
            pickerItem.setIcon(h5.a(this.getContext(), this.iconColor, this.controller.getColor()));
         }

         // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden picker still keeps its layout
         // space.
         this.setMenuItemVisibility(id.pspdf__annotation_creation_toolbar_item_picker, shouldDisplayPicker ? 0 : 4);
      }
   }

   /**
    * Called after the items exist, in bindController and on every mode change. It refreshes
    * undo/redo and the picker, moves the selection to the item mapped to the active tool and
    * variant, and repaints every style preview.
    */
   private void refreshState() {
      if(this.controller != null) {
         this.updateUndoRedoState();
         this.updatePickerItem();
         AnnotationCreationCallback controller = this.controller;
         if(controller != null) {
            AnnotationTool activeTool = controller.getActiveAnnotationTool();
            AnnotationToolVariant activeVariant = this.controller.getActiveAnnotationToolVariant();
            if(activeTool != null && activeVariant != null) {
               // NONE means no creation mode, so no item stays highlighted.
               if(activeTool == AnnotationTool.NONE) {
                  this.clearSelection();
               } else {
                  Integer itemId = this.getItemIdForTool(new Pair(activeTool, activeVariant));
                  // A tool with no mapped item leaves the current selection unchanged.
                  if(itemId != null) {
                     ContextualToolbarMenuItem activeItem = this.getMenuItemById(itemId.intValue());
                     if(activeItem != null) {
                        this.selectMenuItem(activeItem);
                     }
                  }
               }
            }
         }

         this.applyStylePreviews(this.menuItems);
      }
   }

   /**
    * Each item follows the history's canUndo and canRedo. The group is enabled only when an
    * allowed action is possible. Example: Q() true, M() false, canUndo false, canRedo true gives a
    * disabled group but an enabled redo item. With no controller, both actions count as allowed.
    */
   private void updateUndoRedoState() {
      if(this.undoManager != null) {
         AnnotationCreationCallback controller = this.controller;
         PdfConfiguration configuration;
         if(controller != null) {
            configuration = controller.getConfiguration();
         } else {
            configuration = null;
         }

         boolean undoEnabled = configuration == null || configuration.Q();
         boolean redoEnabled = configuration == null || configuration.M();
         boolean canUndo = this.undoManager.canUndo();
         boolean canRedo = this.undoManager.canRedo();
         this.setItemEnabled(id.pspdf__annotation_creation_toolbar_group_undo_redo, undoEnabled && canUndo || redoEnabled && canRedo);
         this.setItemEnabled(id.pspdf__annotation_creation_toolbar_item_undo, canUndo);
         this.setItemEnabled(id.pspdf__annotation_creation_toolbar_item_redo, canRedo);
         this.undoRedoMenu.b(canUndo);
         this.undoRedoMenu.a(canRedo);
      }
   }

   // The custom mapper wins over the built-in tool items.
   private Pair<AnnotationTool, AnnotationToolVariant> getToolForItem(int itemId) {
      // The mapper's table is read even when its isMappingEnabled returns false.
      AnnotationCreationToolbar.ItemToolMapper mapper = this.itemToolMapper;
      Pair mappedTool;
      if(mapper != null) {
         mappedTool = (Pair)mapper.getToolMap().get(itemId);
      } else {
         mappedTool = null;
      }

      Object tool;
      if(mappedTool == null) {
         tool = (Pair)this.itemTools.get(itemId);
      } else {
         tool = mappedTool;
      }

      // Null when neither table has the id; callers treat that as an item without a tool.
      return (Pair<AnnotationTool, AnnotationToolVariant>)tool;
   }

   /**
    * Reverse lookup by linear scan, using Pair.equals on both tool and variant. Within each table
    * the last matching key wins, because the loops do not stop at the first match. The built-in
    * table is searched only when the mapper gives no id.
    */
   private Integer getItemIdForTool(Pair<AnnotationTool, AnnotationToolVariant> tool) {
      AnnotationCreationToolbar.ItemToolMapper mapper = this.itemToolMapper;
      Integer itemId = null;
      if(mapper != null) {
         SparseArray toolMap = mapper.getToolMap();

         for(int index = 0; index < toolMap.size(); ++index) {
            int key = toolMap.keyAt(index);
            if(((Pair)toolMap.get(key)).equals(tool)) {
               itemId = Integer.valueOf(key);
            }
         }
      }

      if(itemId == null) {
         for(int index = 0; index < this.itemTools.size(); ++index) {
            int key = this.itemTools.keyAt(index);
            if(((Pair)this.itemTools.get(key)).equals(tool)) {
               itemId = Integer.valueOf(key);
            }
         }
      }

      return itemId;
   }

   // A group counts as mapped when any of its sub items is mapped.
   private boolean hasToolMapping(int itemId, List<ContextualToolbarMenuItem> items) {
      // Returned at once when the item itself maps to a tool.
      boolean mapped = true;
      if(this.getToolForItem(itemId) != null) {
         return mapped;
      } else {
         // The item is looked up in the given list, and its sub items are checked recursively
         // against their own list. A leaf without a mapping, or an id not found, yields false.
         ContextualToolbarMenuItem item = this.findMenuItem(itemId, items);
         boolean result;
         if(item != null && item.removeAppearanceStreamGenerator != null && !item.removeAppearanceStreamGenerator.isEmpty()) {
            if(item.removeAppearanceStreamGenerator != null) {
               result = false;
               Iterator iterator = item.removeAppearanceStreamGenerator.iterator();

               while(iterator.hasNext()) {
                  result |= this.hasToolMapping(((ContextualToolbarMenuItem)iterator.next()).getId(), item.removeAppearanceStreamGenerator);
               }

               return result;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   /**
    * With an enabled mapper every id shows a preview, whatever stylePreviewItemIds holds.
    * Otherwise only built-in tools flagged with toViewConnectivity at creation qualify.
    */
   private boolean showsStylePreview(int itemId) {
      AnnotationCreationToolbar.ItemToolMapper mapper = this.itemToolMapper;
      boolean mappingEnabled;
      if(mapper != null) {
         mappingEnabled = mapper.isMappingEnabled();
      } else {
         mappingEnabled = false;
      }

      if(!mappingEnabled) {
         return this.stylePreviewItemIds.contains(Integer.valueOf(itemId));
      } else {
         return mappingEnabled;
      }
   }

   /**
    * Builds the full item list for the bound controller and fills itemTools and
    * stylePreviewItemIds as a side effect. Tool items come first at START, then the undo/redo
    * items and group, then the picker, all at END.
    */
   private List<ContextualToolbarMenuItem> createMenuItems() {
      Context context = this.getContext();
      this.closeButton.setIconColor(this.iconColor);
      // With a null configuration (no controller) every tool and both undo and redo count as
      // supported.
      LicenseFeatures annotationSupport = uf.j();
      PdfConfiguration configuration;
      if(this.controller != null) {
         configuration = this.controller.getConfiguration();
      } else {
         configuration = null;
      }

      ArrayList<ContextualToolbarMenuItem> items = new ArrayList<>(20);
      TypedArray attributes = context.getTheme().obtainStyledAttributes(null, TOOLBAR_ICONS_ATTRS, TOOLBAR_ICONS_DEF_STYLE_ATTR, 0);
      AnnotationCreationToolMenuItem[] toolItems = AnnotationCreationToolMenuItem.values();
      int count = toolItems.length;

      for(int index = 0; index < count; ++index) {
         AnnotationCreationToolMenuItem toolItem = toolItems[index];
         boolean supported;
         // The eraser needs both the INK annotation type and the ERASER tool to be supported;
         // other tools are checked through their own findIgnoreUnknownProperties value.
         if(toolItem == AnnotationCreationToolMenuItem.ERASER) {
            if(configuration != null && (!annotationSupport.a(configuration, AnnotationType.INK) || !annotationSupport.a(configuration, AnnotationTool.ERASER))) {
               supported = false;
            } else {
               supported = true;
            }
         } else if(configuration != null) {
            supported = annotationSupport.a(configuration, toolItem.findIgnoreUnknownProperties);
         } else {
            supported = true;
         }

         if(supported) {
            // The theme attribute onScreenBlur may override the icon, with effectTypeIsVoIP as the
            // fallback resource.
            Drawable icon = ye.a(context, attributes.getResourceId(toolItem.onScreenBlur, toolItem.effectTypeIsVoIP));
            // When ye.a yields null the tool is left out entirely, with no itemTools entry and no
            // preview flag.
            if(icon != null) {
               items.add(ContextualToolbarMenuItem.aHX_(context, toolItem.native_onBookmarkMouseUpEvent, icon, ye.a(context, toolItem.OverwritingInputMerger, null), this.iconColor, this.iconColorActivated, ContextualToolbarMenuItem.Position.START, true));
               // Keyed by the same id the menu item gets, so click and selection lookups line up.
               this.itemTools.put(toolItem.native_onBookmarkMouseUpEvent, new Pair(toolItem.findIgnoreUnknownProperties, toolItem.BuiltInFictitiousFunctionClassFactory));
               if(toolItem.toViewConnectivity) {
                  this.stylePreviewItemIds.add(toolItem.native_onBookmarkMouseUpEvent);
               }
            }
         }
      }

      // Recycled only after the loop, because each tool item reads its icon attribute from it.
      attributes.recycle();
      // Undo is offered only when Q() allows it. Redo is nested inside that branch, so M() alone
      // never adds a redo item.
      if(configuration == null || configuration.Q()) {
         int undoItemId = id.pspdf__annotation_creation_toolbar_item_undo;
         Drawable undoIcon = ye.a(context, this.undoIconResId);
         String undoTitle = ye.a(context, string.pspdf__undo, null);
         int defaultColor = this.iconColor;
         int activatedColor = this.iconColorActivated;
         ContextualToolbarMenuItem.Position endPosition = ContextualToolbarMenuItem.Position.END;
         items.add(ContextualToolbarMenuItem.aHX_(context, undoItemId, undoIcon, undoTitle, defaultColor, activatedColor, endPosition, false));
         if(configuration == null || configuration.M()) {
            items.add(ContextualToolbarMenuItem.aHX_(context, id.pspdf__annotation_creation_toolbar_item_redo, ye.a(context, this.redoIconResId), ye.a(context, string.pspdf__redo, null), this.iconColor, this.iconColorActivated, endPosition, false));
         }

         boolean undoEnabled;
         if(configuration == null || configuration.Q()) {
            undoEnabled = true;
         } else {
            undoEnabled = false;
         }

         boolean redoEnabled;
         if(configuration == null || configuration.M()) {
            redoEnabled = true;
         } else {
            redoEnabled = false;
         }

         this.undoRedoMenu = new dq(context, undoEnabled, redoEnabled, this.undoIconResId, this.redoIconResId);
         ContextualToolbarMenuItem undoRedoItem = ContextualToolbarMenuItem.aHX_(context, id.pspdf__annotation_creation_toolbar_item_undo, this.undoRedoMenu, ye.a(context, string.pspdf__undo, null), this.iconColor, this.iconColorActivated, endPosition, false);
         // The group carries the undo/redo id and wraps a single undo-id item built from
         // undoRedoMenu. Turning off submenu opening on click and closing on item click routes a
         // group click to onMenuItemClicked without a sub menu in between.
         ContextualToolbarMenuItem undoRedoGroup = ContextualToolbarMenuItem.BuiltInFictitiousFunctionClassFactory(id.pspdf__annotation_creation_toolbar_group_undo_redo, endPosition, false, new ArrayList(), undoRedoItem);
         undoRedoGroup.setOpenSubmenuOnClick(false);
         undoRedoGroup.setCloseSubmenuOnItemClick(false);
         items.add(undoRedoGroup);
         // Runs after undoRedoMenu exists, because updateUndoRedoState writes to it whenever an
         // undo manager is bound.
         this.updateUndoRedoState();
      }

      // Tinting is off because the icon paints the chosen color itself. The picker starts
      // invisible, and updatePickerItem shows it when the controller asks for it.
      ContextualToolbarMenuItem pickerItem = ContextualToolbarMenuItem.aHX_(context, id.pspdf__annotation_creation_toolbar_item_picker, h5.a(context, this.iconColor, this.iconColorActivated), ye.a(context, string.pspdf__edit_menu_color, null), this.iconColor, this.iconColorActivated, ContextualToolbarMenuItem.Position.END, false);
      pickerItem.setTintingEnabled(false);
      pickerItem.setVisibility(4);
      items.add(pickerItem);
      return items;
   }

   /**
    * Walks the tree depth first: sub items are handled before their parent. A group previews the
    * tool of the item stored in its BuiltInFictitiousFunctionClassFactory field, which acts as its
    * current selection. Values come from the stored annotation preferences for that tool and
    * variant, not from the live controller color.
    */
   final void applyStylePreviews(List<ContextualToolbarMenuItem> items) {
      if(this.controller != null) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            ContextualToolbarMenuItem item = (ContextualToolbarMenuItem)iterator.next();
            if(item.removeAppearanceStreamGenerator != null && !item.removeAppearanceStreamGenerator.isEmpty()) {
               this.applyStylePreviews(item.removeAppearanceStreamGenerator);
            }

            Pair tool;
            if(item.removeAppearanceStreamGenerator != null && !item.removeAppearanceStreamGenerator.isEmpty()) {
               View selectedItem = item.BuiltInFictitiousFunctionClassFactory;
               if(selectedItem != null && this.showsStylePreview(selectedItem.getId())) {
                  tool = this.getToolForItem(selectedItem.getId());
               } else {
                  tool = null;
               }
            } else if(this.showsStylePreview(item.getId())) {
               tool = this.getToolForItem(item.getId());
            } else {
               tool = null;
            }

            // Items without a preview tool have their preview fields reset and effectTypeIsVoIP()
            // called, so a stale color does not linger after a mapping change.
            if(tool != null) {
               AnnotationPreferencesManager preferences = this.controller.getAnnotationPreferences();
               item.BuiltInFictitiousFunctionClassFactory(preferences.getColor((AnnotationTool)tool.first, (AnnotationToolVariant)tool.second), preferences.getThickness((AnnotationTool)tool.first, (AnnotationToolVariant)tool.second));
            } else {
               item.toViewConnectivity.findIgnoreUnknownProperties = null;
               item.toViewConnectivity.effectTypeIsVoIP = null;
               item.setIconSize = false;
               item.effectTypeIsVoIP();
            }
         }
      }
   }

   @Override
   public final boolean hasController() {
      return this.controller != null;
   }

   /**
    * Safe to call repeatedly: with no controller it does nothing. The undo listener is removed as
    * well, so a later bind does not leave callbacks going to two histories.
    */
   public final void unbindController() {
      AnnotationCreationCallback controller = this.controller;
      if(controller != null) {
         controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
         this.controller.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(this);
         this.controller = null;
         if(this.undoManager != null) {
            this.undoManager.removeOnUndoHistoryChangeListener(this);
            this.undoManager = null;
         }

      }
   }

   @Override
   public void onEnterAnnotationCreationMode(AnnotationCreationCallback controller) {
   }

   @Override
   public void onExitAnnotationCreationMode(AnnotationCreationCallback controller) {
   }

   /**
    * Mode changes resync undo state, picker, selection and all previews in one pass.
    */
   @Override
   public void onChangeAnnotationCreationMode(AnnotationCreationCallback controller) {
      this.refreshState();
   }

   /**
    * Unlike refreshState, this updates only the item of the active tool and its enclosing group,
    * using the controller's live color and thickness instead of stored preferences.
    */
   @Override
   public void onAnnotationCreationModeSettingsChange(AnnotationCreationCallback controller) {
      this.updatePickerItem();
      AnnotationCreationCallback currentController = this.controller;
      if(currentController != null) {
         AnnotationTool activeTool = currentController.getActiveAnnotationTool();
         AnnotationToolVariant activeVariant = this.controller.getActiveAnnotationToolVariant();
         if(activeTool != null && activeVariant != null) {
            Integer itemId = this.getItemIdForTool(new Pair(activeTool, activeVariant));
            if(itemId != null) {
               Integer groupId = null;
               Iterator iterator = this.menuItems.iterator();

               // Finds the top-level group whose selected item has the active tool's id; if
               // several match, the last one wins.
               while(iterator.hasNext()) {
                  ContextualToolbarMenuItem menuItem = (ContextualToolbarMenuItem)iterator.next();
                  if(menuItem.BuiltInFictitiousFunctionClassFactory != null && menuItem.BuiltInFictitiousFunctionClassFactory.getId() == itemId.intValue()) {
                     groupId = menuItem.getId();
                  }
               }

               ContextualToolbarMenuItem item = this.getMenuItemById(itemId.intValue());
               ContextualToolbarMenuItem groupItem;
               if(groupId != null) {
                  groupItem = this.getMenuItemById(groupId.intValue());
               } else {
                  groupItem = null;
               }

               AnnotationCreationCallback boundController;
               // When the item does not preview styles, both the item and its group are reset, so
               // a group whose selection changed to a non-preview tool drops the old color.
               if(this.showsStylePreview(itemId.intValue())) {
                  boundController = this.controller;
                  int color = boundController.getColor();
                  float thickness = this.controller.getThickness();
                  if(item != null) {
                     item.BuiltInFictitiousFunctionClassFactory(color, thickness);
                  }

                  if(groupItem != null) {
                     groupItem.BuiltInFictitiousFunctionClassFactory(color, thickness);
                  }

               } else {
                  if(item != null) {
                     item.toViewConnectivity.findIgnoreUnknownProperties = null;
                     item.toViewConnectivity.effectTypeIsVoIP = null;
                     item.setIconSize = false;
                     item.effectTypeIsVoIP();
                  }

                  if(groupItem != null) {
                     groupItem.toViewConnectivity.findIgnoreUnknownProperties = null;
                     groupItem.toViewConnectivity.effectTypeIsVoIP = null;
                     groupItem.setIconSize = false;
                     groupItem.effectTypeIsVoIP();
                  }

               }
            }
         }
      }
   }

   /**
    * The order matters: listeners and the undo manager must be in place before createMenuItems
    * reads the controller's configuration and updateUndoRedoState runs. refreshState needs the new
    * items to select the active one.
    */
   public final void bindController(AnnotationCreationCallback controller) {
      this.unbindController();
      this.controller = controller;
      controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
      this.controller.getAnnotationManager().addOnAnnotationCreationModeChangeListener(this);
      this.bindUndoManager(this.controller);
      this.setMenuItems(this.createMenuItems());
      this.refreshState();
   }

   @Override
   public final List<ContextualToolbarMenuItem> prepareMenuItems(List<ContextualToolbarMenuItem> items) {
      List toolOrder = ToolbarPositionResolver.getInstance(this.getContext()).getToolOrder();
      Iterator iterator = items.iterator();

      while(true) {
         while(iterator.hasNext()) {
            ContextualToolbarMenuItem item = (ContextualToolbarMenuItem)iterator.next();
            if(!this.hasToolMapping(item.getId(), items)) {
               continue;
            }

            List<ContextualToolbarMenuItem> subItems = item.removeAppearanceStreamGenerator;
            if(subItems == null || subItems.isEmpty()) {
               continue;
            }

            // Preselect the sub item whose tool comes first in the tool order.
            int bestIndex = Integer.MAX_VALUE;
            ContextualToolbarMenuItem bestItem = null;

            Iterator subIterator;
            for(subIterator = subItems.iterator(); subIterator.hasNext(); ) {
               ContextualToolbarMenuItem subItem = (ContextualToolbarMenuItem)subIterator.next();
               // indexOf compares pairs with equals, so unmapped sub items give -1 and are
               // ignored. Example: tool order [A, B, C], sub items mapped to C then B, indices 2
               // then 1, so B wins.
               int orderIndex = toolOrder.indexOf(this.getToolForItem(subItem.getId()));
               if(orderIndex != -1 && orderIndex < bestIndex) {
                  bestIndex = orderIndex;
                  bestItem = subItem;
               }
            }

            if(bestItem != null) {
               item.setDefaultSelectedMenuItem(bestItem);
            } else if(item.BuiltInFictitiousFunctionClassFactory == null) {
               item.setDefaultSelectedMenuItem(subItems.get(0));
            }
         }

         // Scheduled for the next animation frame, after the prepared list has been returned and
         // applied.
         this.postOnAnimation(new AnnotationToolbarRunnable(this));
         return items;
      }
   }

   public AnnotationCreationToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public AnnotationCreationToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context);
   }

   @Override
   public final void onUndoHistoryChanged(UndoHistory history) {
      this.updateUndoRedoState();
   }

   @Override
   protected final void onMenuItemClicked(ContextualToolbarMenuItem item) {
      // Clicks are handled against the bound controller, so bindController must have run first.
      ik.b(this.controller != null, "Controller must be bind to the AnnotationCreationToolbar before menu " + "clicks can be handled.");
      boolean selectable = item.native_onBookmarkMouseUpEvent;
      ContextualToolbarMenuItem clickedItem = item;
      // Clicking a group acts on the item stored as its current selection.
      if(item.BuiltInFictitiousFunctionClassFactory != null) {
         clickedItem = item.BuiltInFictitiousFunctionClassFactory;
      }

      if(clickedItem.isEnabled()) {
         if(clickedItem.getId() == id.pspdf__annotation_creation_toolbar_item_picker) {
            this.controller.toggleAnnotationInspector();
         } else if(clickedItem == this.closeButton) {
            this.controller.exitActiveMode();
         } else if(clickedItem.getId() != id.pspdf__annotation_creation_toolbar_item_undo && clickedItem.getId() != id.pspdf__annotation_creation_toolbar_group_undo_redo) {
            if(clickedItem.getId() == id.pspdf__annotation_creation_toolbar_item_redo) {
               if(this.undoManager != null && this.undoManager.canRedo()) {
                  this.undoManager.redo();
               }
            } else {
               // Any other id is treated as a tool item; ids with no mapping do nothing.
               Pair<AnnotationTool, AnnotationToolVariant> tool = this.getToolForItem(clickedItem.getId());
               if(tool != null) {
                  AnnotationTool annotationTool = tool.first;
                  AnnotationToolVariant variant = tool.second;
                  // When no tool is active and the clicked item maps to NONE, the mode is left
                  // alone.
                  if(this.controller.getActiveAnnotationTool() != AnnotationTool.NONE || annotationTool != AnnotationTool.NONE) {
                     // Clicking the active tool again leaves the creation mode.
                     if(annotationTool == this.controller.getActiveAnnotationTool() && variant.equals(this.controller.getActiveAnnotationToolVariant()) && selectable) {
                        annotationTool = AnnotationTool.NONE;
                     }

                     AnnotationToolVariant newVariant;
                     if(annotationTool == AnnotationTool.NONE) {
                        newVariant = AnnotationToolVariant.native_onBookmarkMouseUpEvent();
                     } else {
                        newVariant = variant;
                     }

                     this.controller.changeAnnotationCreationMode(annotationTool, newVariant);
                  }
               }
            }
         } else if(this.undoManager != null && this.undoManager.canUndo()) {
            this.undoManager.undo();
         }

      }
   }

   /**
    * The mapper is only stored. Items, selection and previews pick it up on their next lookup or
    * refresh, not right away.
    */
   public void setItemToAnnotationToolMapper(AnnotationCreationToolbar.ItemToolMapper itemToolMapper) {
      this.itemToolMapper = itemToolMapper;
   }

   /**
    * Supplies extra id to (tool, variant) entries that take precedence over the built-in table.
    * When isMappingEnabled returns true, every item shows a style preview.
    */
   public interface ItemToolMapper {
      SparseArray<Pair<AnnotationTool, AnnotationToolVariant>> getToolMap();

      boolean isMappingEnabled();
   }
}
