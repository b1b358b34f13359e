/*
 * Action mode backed by a toolbar view. Titles, subtitles, the title-optional flag and the custom
 * view are written to and read from ToolbarView. The menu is a DialogPresenter created from the
 * toolbar's context. Menu events come back through DialogPresenter.Callback and go on to the
 * ToolbarMenuHost.Callback: a selected item goes to onActionItemClicked, and a closed menu
 * triggers onPrepareActionMode before the toolbar is told. invalidate also calls
 * onPrepareActionMode, and close calls onDestroyActionMode at most once.
 */
package o;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ToolbarMenuHost implements DialogPresenter.Callback {
    private Context context;
    private boolean closed;
    private DialogPresenter menu;
    private ToolbarView toolbar;
    private WeakReference<View> customViewRef;
    private ToolbarMenuHost.Callback callback;
    private boolean modeFlag;

    public ActionModeWrapper(Context context, ToolbarView toolbar, ToolbarMenuHost.Callback callback, boolean modeFlag) {
        this.context = context;
        this.toolbar = toolbar;
        this.callback = callback;
        this.menu = new DialogPresenter(toolbar.getContext());
        this.menu.mode = 1;
        // Registering this wrapper routes the presenter's item selections and menu closes into
        // onMenuItemSelected and onCloseMenu.
        this.menu.setCallback(this);
        this.modeFlag = modeFlag;
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.toolbar.setTitle(title);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.toolbar.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        // String resources are resolved with the wrapper's context, while the menu and inflater
        // use the toolbar's context.
        String title = this.context.getString(resId);
        this.toolbar.setTitle(title);
    }

    @Override
    public final void setSubtitle(int resId) {
        String subtitle = this.context.getString(resId);
        this.toolbar.setSubtitle(subtitle);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Both the base class and the toolbar receive the flag, but isTitleOptional reads only the
        // toolbar's value.
        super.setTitleOptional(titleOptional);
        this.toolbar.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.toolbar.titleOptional;
    }

    @Override
    public final void setCustomView(View view) {
        this.toolbar.setCustomView(view);
        // The view is held weakly, so getCustomView returns null once the view has been collected,
        // as well as after setting null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // closed is set before the callback, so a nested close from onDestroyActionMode
            // returns early; it is never reset.
            this.closed = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public final CharSequence getTitle() {
        return this.toolbar.title;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.toolbar.subtitle;
    }

    @Override
    public final View getCustomView() {
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ToolbarMenuInflater(this.toolbar.getContext());
    }

    @Override
    public final boolean onMenuItemSelected(DialogPresenter presenter, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public final void onCloseMenu(DialogPresenter presenter) {
        // Re-preparing the menu before telling the toolbar lets the callback refresh items as the
        // menu closes.
        this.callback.onPrepareActionMode(this, this.menu);
        this.toolbar.onMenuClosed();
    }
}
