/*
 * Contextual toolbar for page editing. It reads colors and icons from the theme, places itself,
 * and builds its menu during construction. Clicks go to the attached controller and then refresh
 * the items' enabled and visible states; page selection changes also trigger a refresh. The
 * controller is a public field set after construction, and every handler does nothing while it is
 * null. Because of this, undo and redo start disabled until updateMenuItemStates runs with a
 * controller in place.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.internal.l6;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class DocumentEditingToolbar extends BaseContextualToolbar<DocumentEditingController>
  implements DocumentEditingCallbacks.Listener {
  /**
   * Styleable array and default-style attribute used together in init to read icon colors and
   * drawables from the current theme.
   */
  private static final int[] ICONS_STYLEABLE = R.styleable.pspdf__DocumentEditingToolbarIcons;
  private static final int ICONS_STYLE_ATTR = R.attr.pspdf__documentEditingToolbarIconsStyle;

  /**
   * Idle icon tint, also applied to the close button and the toolbar tint; init falls back to
   * getDefaultIconColor when the theme sets none.
   */
  @ColorInt private int iconsColor;
  /**
   * Tint for activated items, falling back to getDefaultIconColorActivated.
   */
  @ColorInt private int activeColor;

  /**
   * Controller for this document editing toolbar.
   */
  public DocumentEditingController controller;

  /**
   * Drawable ids for each item, read in init with built-in fallbacks. buildMenuItems reads them,
   * so init must set them before it builds the menu.
   */
  @DrawableRes private int undoIconRes;
  @DrawableRes private int redoIconRes;
  @DrawableRes private int rotatePagesIconRes;
  @DrawableRes private int removePagesIconRes;
  @DrawableRes private int exportPagesIconRes;
  @DrawableRes private int importDocumentIconRes;
  @DrawableRes private int duplicatePagesIconRes;
  @DrawableRes private int moreIconRes;
  @DrawableRes private int doneIconRes;

  /**
   * Every constructor finishes with init, which uses state the superclass constructor prepared,
   * such as closeButton.
   */
  public DocumentEditingToolbar(@NonNull final Context context) {
    super(context);
    init(context);
  }

  public DocumentEditingToolbar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DocumentEditingToolbar(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * While this is false, click handling and state refresh both return early.
   */
  @Override
  public final boolean hasController() {
    return controller != null;
  }

  /**
   * Items carry START or END positions; only done is placed at END. Undo and redo take their
   * enabled state from the controller at build time, so inside init (controller still null) both
   * start disabled.
   */
  private List<ContextualToolbarMenuItem> buildMenuItems() {
    Context context = getContext();
    List<ContextualToolbarMenuItem> menu = new ArrayList<>();

    menu.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_rotate_pages,
      ye.a(context, this.rotatePagesIconRes),
      ye.a(context, R.string.pspdf__rotate_pages, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false));

    menu.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_duplicate_pages,
      ye.a(context, this.duplicatePagesIconRes),
      ye.a(context, R.string.pspdf__duplicate_pages, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false));

    menu.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_remove_pages,
      ye.a(context, this.removePagesIconRes),
      ye.a(context, R.string.pspdf__delete_pages, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false));

    menu.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_done,
      ye.a(context, this.doneIconRes),
      ye.a(context, R.string.pspdf__save, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.END, false));

    final ContextualToolbarMenuItem undoMenuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_undo,
      ye.a(context, this.undoIconRes),
      ye.a(context, R.string.pspdf__undo, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false);
    undoMenuItem.setEnabled(controller != null && controller.isUndoEnabled());
    menu.add(undoMenuItem);

    final ContextualToolbarMenuItem redoMenuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_redo,
      ye.a(context, this.redoIconRes),
      ye.a(context, R.string.pspdf__redo, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false);
    redoMenuItem.setEnabled(controller != null && controller.isRedoEnabled());
    menu.add(redoMenuItem);

    // Not added on its own: it becomes the visible button of the more group below, which starts
    // with an empty child list.
    final ContextualToolbarMenuItem overflowMenuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_group_more,
      ye.a(context, this.moreIconRes),
      ye.a(context, R.string.pspdf__more_options, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false);
    menu.add(ContextualToolbarMenuItem.BuiltInFictitiousFunctionClassFactory(R.id.pspdf__document_editing_toolbar_group_more,
      ContextualToolbarMenuItem.Position.START, false, new ArrayList<>(), overflowMenuItem));
    // Export and import are added as separate top-level items after the more group, not as its
    // children.
    menu.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_export_pages,
      ye.a(context, this.exportPagesIconRes),
      ye.a(context, R.string.pspdf__export_pages, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false));
    menu.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__document_editing_toolbar_item_import_document,
      ye.a(context, this.importDocumentIconRes),
      ye.a(context, R.string.pspdf__import_document, null),
      this.iconsColor, this.activeColor, ContextualToolbarMenuItem.Position.START, false));
    return menu;
  }

  /**
   * Order matters: theme values come first because the close button, tint and menu items use them.
   * The grouping rule is set before setMenuItems so it also applies to the first item list.
   */
  private void init(@NonNull final Context context) {
    this.setId(R.id.pspdf__document_editing_toolbar);

    // The attribute set is null, so only the theme and its default style decide these values; XML
    // attributes passed to the constructors do not reach them.
    final TypedArray ta = context.getTheme().obtainStyledAttributes(null, ICONS_STYLEABLE, ICONS_STYLE_ATTR, 0);
    iconsColor = ta.getColor(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__iconsColor, getDefaultIconColor());
    activeColor = ta.getColor(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__iconsColorActivated, getDefaultIconColorActivated());
    undoIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo);
    redoIconRes = ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo);
    rotatePagesIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__rotatePagesIcon, R.drawable.pspdf__ic_rotate_page);
    removePagesIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__removePagesIcon, R.drawable.pspdf__ic_delete);
    exportPagesIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__exportPagesIcon, R.drawable.pspdf__ic_export_pages);
    importDocumentIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__importDocumentIcon, R.drawable.pspdf__ic_import_document);
    duplicatePagesIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__duplicatePagesIcon, R.drawable.pspdf__ic_duplicate_page);
    moreIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__moreIcon, R.drawable.pspdf__ic_more_horizontal);
    doneIconRes =
      ta.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__doneIcon, R.drawable.pspdf__ic_done);
    // Recycled only after the last read, since a TypedArray must not be read after recycle.
    ta.recycle();

    closeButton.setIconColor(iconsColor);
    closeButton.setIcon(ye.a(context, R.drawable.pspdf__ic_arrow_back));

    setTintColor(iconsColor);

    setDraggable(true);
    // The result of l6.a for this context and 540 chooses the default: LEFT when true, TOP
    // otherwise.
    final ToolbarCoordinatorLayout.LayoutParams.Position defaultPosition = l6.a(getContext(), 540)
      ? ToolbarCoordinatorLayout.LayoutParams.Position.LEFT
      : ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
    // The resolver gets the final say and may return a position other than this default.
    final ToolbarCoordinatorLayout.LayoutParams.Position position =
      ToolbarPositionResolver.getInstance(getContext()).resolvePosition(this, defaultPosition);
    // Every position is allowed, which matches setDraggable(true) above.
    final ToolbarCoordinatorLayout.LayoutParams layoutParams = new ToolbarCoordinatorLayout.LayoutParams(position,
      EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.Position.class));
    setLayoutParams(layoutParams);
    setUseBackButtonForCloseWhenHorizontal(false);

    setMenuItemGroupingRule(new MenuGroupingRule(context));
    setMenuItems(buildMenuItems());
  }

  @Override
  protected final void onMenuItemClicked(@NonNull final ContextualToolbarMenuItem clickedItem) {
    // Nothing happens and no refresh runs until a controller is attached.
    if (this.controller == null) {
      return;
    }
    int itemId = clickedItem.getId();
    // The close button is matched by identity before any id check, so its id never reaches the
    // branches below.
    if (clickedItem == closeButton) {
      controller.exitActiveMode();
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_remove_pages) {
      controller.removeSelectedPages();
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_undo) {
      controller.undo();
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_redo) {
      controller.redo();
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_export_pages) {
      controller.exportSelectedPages(getContext());
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_import_document) {
      controller.importDocument(getContext());
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_done) {
      // The clicked item is passed along with the context, unlike the other actions.
      controller.performSaving(getContext(), clickedItem);
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_rotate_pages) {
      controller.rotateSelectedPages();
    } else if (itemId == R.id.pspdf__document_editing_toolbar_item_duplicate_pages) {
      controller.duplicateSelectedPages();
    }
    // Runs after every handled click, and also for ids matched by no branch, so undo, redo and
    // done reflect the result of the action.
    updateMenuItemStates();
  }

  @Override
  public void onDocumentEditingPageSelectionChanged(DocumentEditingController controller) {
    updateMenuItemStates();
  }

  /**
   * Recomputes all item states from the controller. It can be called directly after attaching a
   * controller to replace the states set at build time.
   */
  public final void updateMenuItemStates() {
    if (this.controller == null) {
      return;
    }

    // One flag gates all four page actions: with no selected pages, duplicate, rotate, export and
    // remove are all disabled.
    final boolean hasPageSelection = !this.controller.getSelectedPages().isEmpty();
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_duplicate_pages, hasPageSelection);
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_rotate_pages, hasPageSelection);
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_export_pages, hasPageSelection);
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_remove_pages, hasPageSelection);

    // Export is hidden entirely rather than just disabled when the controller reports export as
    // unavailable.
    setItemVisibility(R.id.pspdf__document_editing_toolbar_item_export_pages,
      this.controller.isExportEnabled() ? View.VISIBLE : View.GONE);
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_undo, this.controller.isUndoEnabled());
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_redo, this.controller.isRedoEnabled());
    // Save needs pending undoable changes and a non-empty document. After one rotation, undo is on
    // and pages remain, so save is enabled; after deleting every page, isDocumentEmpty is true and
    // save is disabled even though undo is available.
    setItemEnabled(R.id.pspdf__document_editing_toolbar_item_done,
      this.controller.isUndoEnabled() && !this.controller.isDocumentEmpty());
  }
}
