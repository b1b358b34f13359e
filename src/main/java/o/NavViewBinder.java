package o;

import android.view.View;

import com.prirero.android.fragments.NavFragment;
import com.prirero.android.models.navdoc.NavDoc;

import common.ViewHolders;

/**
 * The view part of a screen whose layout is shown as it is (DocumentNavFragment): it holds the
 * root view and puts the nav's theme on it.
 */
public class NavViewBinder extends NavView<NavDoc, NavFragment> {
    private final ViewHolders.ViewHolder viewHolder;

    public NavViewBinder(NavFragment fragment, NavDoc navDoc, View rootView) {
        super(fragment, navDoc, rootView);
        this.viewHolder = new ViewHolders.ViewHolder(rootView);
        applyTheme();
    }

    @Override
    public ViewHolders.ViewHolder getViewHolder() {
        return viewHolder;
    }
}
