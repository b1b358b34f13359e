/*
 * Builds and drives the contextual toolbar shown while text is selected. Each constructor reads
 * themed icon drawables and colors once. setupMenuItems then turns them into copy, highlight,
 * speak, search, optional share and link items, enabling each from the presenter's document
 * permissions, its configuration and the application policy. Clicks come back through
 * onMenuItemClicked, which dispatches on the item id. Both methods need presenter to be set first,
 * and menuItemsCreated makes building the item list a one-time step.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pspdfkit.R;
import com.pspdfkit.configuration.policy.ApplicationPolicy.PolicyEvent;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.e5;
import com.pspdfkit.internal.kp;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem.Position;

import java.util.ArrayList;

public class TextSelectionToolbar extends BaseContextualToolbar<TextSelectionController> {
    /**
     * initAttributes uses this as the default style but passes no AttributeSet, so icon styling
     * comes only from the theme and never from layout XML attributes.
     */
    private static final int defStyleAttr = R.attr.pspdf__textSelectionToolbarIconsStyle;
    private static final int[] styleableIds = R.styleable.pspdf__TextSelectionToolbarIcons;
    private int copyIcon;
    private int highlightIcon;
    private int iconsColor;
    private int iconsColorActivated;
    /**
     * Once this is true, later setupMenuItems calls return without rebuilding. Permission or
     * configuration changes therefore show up only if this is reset to false first.
     */
    public boolean menuItemsCreated = false;
    private int searchIcon;
    private int shareIcon;
    private int speakIcon;
    private int linkIcon;
    /**
     * While this is null, setupMenuItems builds nothing and onMenuItemClicked ignores every click,
     * including the close button.
     */
    public TextSelectionController presenter;

    public TextSelectionToolbar(Context context) {
        super(context);
        initAttributes(context);
    }

    public TextSelectionToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context);
    }

    public TextSelectionToolbar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initAttributes(context);
    }

    private void initAttributes(Context context) {
        setId(R.id.pspdf__text_selection_toolbar);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, styleableIds, defStyleAttr, 0);
        this.iconsColor = obtainStyledAttributes.getColor(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__iconsColor, getDefaultIconColor());
        this.iconsColorActivated = obtainStyledAttributes.getColor(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__iconsColorActivated, getDefaultIconColorActivated());
        // Each icon falls back to a bundled drawable when the theme style leaves it unset, and the
        // colors fall back to the base class defaults.
        this.shareIcon = obtainStyledAttributes.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share);
        this.copyIcon = obtainStyledAttributes.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__copyIcon, R.drawable.pspdf__ic_content_copy);
        this.speakIcon = obtainStyledAttributes.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__speakIcon, R.drawable.pspdf__ic_hearing);
        this.highlightIcon = obtainStyledAttributes.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__highlightIcon, R.drawable.pspdf__ic_highlight);
        this.searchIcon = obtainStyledAttributes.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__searchIcon, R.drawable.pspdf__ic_search);
        this.linkIcon = obtainStyledAttributes.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__linkIcon, R.drawable.pspdf__ic_link);
        obtainStyledAttributes.recycle();
        closeButton.setIconColor(this.iconsColor);
        applyIconColor(this.iconsColor);
    }

    @Override
    public final boolean hasController() {
        return this.presenter != null;
    }

    @Override
    protected final void onMenuItemClicked(ContextualToolbarMenuItem contextualToolbarMenuItem) {
        TextSelection textSelection = this.presenter != null ? this.presenter.getTextSelection() : null;
        if (this.presenter != null && textSelection != null) {
            int id = contextualToolbarMenuItem.getId();
            if (contextualToolbarMenuItem == closeButton) {
                this.presenter.exitActiveMode();
                return;
            }
            Context context;
            String str;
            if (id == R.id.pspdf__text_selection_toolbar_item_share) {
                // Empty text skips sharing. Otherwise a chooser wrapping a plain-text share intent
                // is started from this view's context, and the action name and page index are
                // passed through uf.
                if (!TextUtils.isEmpty(textSelection.text)) {
                    context = getContext();
                    str = textSelection.text;
                    if (!TextUtils.isEmpty(str)) {
                        context.startActivity(Intent.createChooser(ShareIntentFactory.createTextShareIntent(str), null));
                    }
                    uf.c().a("perform_text_selection_action").a("action", "share").a("page_index", textSelection.pageIndex).a();
                }
            } else if (id == R.id.pspdf__text_selection_toolbar_item_copy) {
                // Copy hands the text and a confirmation string to e5 and then calls
                // exitActiveMode, which highlight, speak and search do not do here.
                e5.a(textSelection.text, "", getContext(), R.string.pspdf__text_copied_to_clipboard);
                this.presenter.exitActiveMode();
                uf.c().a("perform_text_selection_action").a("action", "clipboard").a("page_index", textSelection.pageIndex).a();
            } else if (id == R.id.pspdf__text_selection_toolbar_item_highlight) {
                this.presenter.highlightSelectedText();
            } else if (id == R.id.pspdf__text_selection_toolbar_item_speak) {
                kp.a(getContext(), textSelection.text);
                uf.c().a("perform_text_selection_action").a("action", "tts").a("page_index", textSelection.pageIndex).a();
            } else if (id == R.id.pspdf__text_selection_toolbar_item_search) {
                if (this.presenter != null) {
                    this.presenter.searchSelectedText();
                }
            } else if (id == R.id.pspdf__text_selection_toolbar_item_link && this.presenter != null) {
                this.presenter.createLinkAboveSelectedText();
            }
        }
    }

    /**
     * Item order is copy, highlight, speak, search, share when allowed, then link, all at the END
     * position with the themed colors. Every enabled flag is read from the presenter only at build
     * time.
     */
    public final void setupMenuItems() {
        TextSelectionController currentPresenter = this.presenter;
        if (currentPresenter != null) {
            if (!this.menuItemsCreated) {
                Context context = getContext();
                ArrayList arrayList = new ArrayList(5);
                ContextualToolbarMenuItem menuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__text_selection_toolbar_item_copy, ye.a(context, this.copyIcon), ye.a(context, R.string.pspdf__action_menu_copy, null), this.iconsColor, this.iconsColorActivated, Position.END, false);
                // Copy needs both document text-extraction permission and the policy's
                // TEXT_COPY_PASTE event. For example, a document that allows extraction under a
                // policy that denies copy and paste still gets a disabled copy item.
                menuItem.setEnabled((currentPresenter == null || currentPresenter.isTextExtractionEnabledByDocumentPermissions()) && PolicyProvider.getApplicationPolicy().hasPermissionForEvent(PolicyEvent.TEXT_COPY_PASTE));
                arrayList.add(menuItem);
                menuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__text_selection_toolbar_item_highlight, ye.a(context, this.highlightIcon), ye.a(context, R.string.pspdf__edit_menu_highlight, null), this.iconsColor, this.iconsColorActivated, Position.END, false);
                menuItem.setEnabled(currentPresenter == null || currentPresenter.isTextHighlightingEnabledByConfiguration());
                arrayList.add(menuItem);
                menuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__text_selection_toolbar_item_speak, ye.a(context, this.speakIcon), ye.a(context, R.string.pspdf__action_menu_speak, null), this.iconsColor, this.iconsColorActivated, Position.END, false);
                // Speak is enabled if either extraction or the separate speak permission is
                // granted, so a document that forbids extraction but allows speech keeps this item
                // usable.
                menuItem.setEnabled(currentPresenter == null || currentPresenter.isTextExtractionEnabledByDocumentPermissions() || currentPresenter.isTextSpeakEnabledByDocumentPermissions());
                arrayList.add(menuItem);
                // Search gets no setEnabled call, so it keeps a new item's default state whatever
                // the permissions are.
                arrayList.add(ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__text_selection_toolbar_item_search, ye.a(context, this.searchIcon), ye.a(context, R.string.pspdf__activity_menu_search, null), this.iconsColor, this.iconsColorActivated, Position.END, false));
                // Share is the only item left out instead of disabled. When present, it uses the
                // same two checks as copy.
                if (currentPresenter != null && currentPresenter.isTextSharingEnabledByConfiguration()) {
                    menuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__text_selection_toolbar_item_share, ye.a(context, this.shareIcon), ye.a(context, R.string.pspdf__share, null), this.iconsColor, this.iconsColorActivated, Position.END, false);
                    menuItem.setEnabled(currentPresenter.isTextExtractionEnabledByDocumentPermissions() && PolicyProvider.getApplicationPolicy().hasPermissionForEvent(PolicyEvent.TEXT_COPY_PASTE));
                    arrayList.add(menuItem);
                }
                menuItem = ContextualToolbarMenuItem.aHX_(context, R.id.pspdf__text_selection_toolbar_item_link, ye.a(context, this.linkIcon), ye.a(context, R.string.pspdf__create_link, null), this.iconsColor, this.iconsColorActivated, Position.END, false);
                menuItem.setEnabled(currentPresenter != null && currentPresenter.isLinkCreationEnabledByConfiguration());
                arrayList.add(menuItem);
                // The flag is set only after the items are installed, so an exception while
                // building leaves it false and a later call tries again.
                setMenuItems(arrayList);
                this.menuItemsCreated = true;
            }
        }
    }
}
