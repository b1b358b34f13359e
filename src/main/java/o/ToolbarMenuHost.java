/*
 * Abstract contextual toolbar mode whose subclasses supply title, subtitle, custom view, menu and
 * inflater access, plus invalidate and finish. ActionModeCallback receives the host when the mode
 * is created, prepared, clicked and destroyed.
 */
package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ToolbarMenuHost {
    /**
     * Written only by setTitleEnabled; nothing in this class reads it.
     */
    boolean titleEnabled;
    Object tag;

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(int resId);

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public void setTitleEnabled(boolean enabled) {
        this.titleEnabled = enabled;
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isTitleOptional() {
        return false;
    }

    public abstract void finish();

    /**
     * Three of the four callbacks return a boolean; onDestroyActionMode returns nothing.
     */
    public interface ActionModeCallback {
        boolean onActionItemClicked(ToolbarMenuHost toolbarMenuHost, MenuItem menuItem);

        boolean onCreateActionMode(ToolbarMenuHost toolbarMenuHost, Menu menu);

        void onDestroyActionMode(ToolbarMenuHost toolbarMenuHost);

        boolean onPrepareActionMode(ToolbarMenuHost toolbarMenuHost, Menu menu);
    }
}
