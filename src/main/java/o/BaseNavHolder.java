package o;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.prirero.android.fragments.NavFragment;
import com.prirero.android.models.navdoc.NavDoc;

import common.ViewHolders;

/**
 * The view part of a nav screen built over its item view (o.CarouselHolder): the doc it shows, its
 * fragment, and its views bound and themed by {@link #bindData()}.
 */
public abstract class BaseNavHolder<D extends NavDoc, F extends NavFragment> extends NavView<D, F> {
    protected final D doc;

    protected BaseNavHolder(F fragment, D doc, View itemView) {
        super(fragment, doc, itemView);
        this.doc = doc;
    }

    @Override
    public abstract ViewHolder getViewHolder();

    public F getFragment() {
        return fragment;
    }

    /** The fragment manager of the screen's own pages (its child fragments). */
    protected FragmentManager getFragmentManager() {
        return fragment.getChildFragmentManager();
    }

    public View getView() {
        return getRootView();
    }

    /** Shows the doc in the views: the base applies the nav's theme. */
    protected void bindData() {
        applyTheme();
    }

    /** Sets up the holder's views before they are styled; a holder with views to set up overrides it. */
    protected void initViews() {
    }

    /** The holder's views below its item view. */
    public static class ViewHolder extends ViewHolders.ViewHolder {
        public ViewHolder(View navView) {
            super(navView);
        }
    }
}
