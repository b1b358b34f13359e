package app;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.prirero.android.R;
import com.prirero.android.fragments.NavFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.navdoc.NavDoc;

import common.ViewHolders;
import o.NavView;

/**
 * The view part of a legacy nav screen (ScanCompanion's base): a NavView that also gives its
 * fragment and the fragment's manager, the screen's texts, the colour parser and the camera
 * preview's host. Its ViewHolder finds the screen's loading view, which showLoading shows.
 */
public abstract class FragmentCompanion<ND extends NavDoc, F extends NavFragment> extends NavView<ND, F> {

    protected FragmentCompanion(F fragment, ND navDoc, View view) {
        super(fragment, navDoc, view);
    }

    @Override
    public abstract ViewHolder getViewHolder();

    public F getFragment() {
        return fragment;
    }

    protected FragmentManager getFragmentManager() {
        return fragment.getParentFragmentManager();
    }

    /** Puts the nav's theme on the screen. */
    protected void applyTheming() {
        applyTheme();
    }

    /** Shows the doc again: themes the screen anew. */
    @Override
    public void refresh() {
        applyTheming();
    }

    @Override
    public void showLoading() {
        View loadingView = getViewHolder().loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** The text of a translation key in the current event's translations. */
    protected String localize(String key) {
        return getLang().tr(key);
    }

    protected ThemeHelper getColorParser() {
        return themeHelper;
    }

    /** The screen that shows the camera preview: the fragment, which must be a PreviewHost. */
    protected PreviewHost getPreviewHost() {
        return (PreviewHost) fragment;
    }

    /** The screen's views; loadingView is the layout's loading_progressBar, null when it has none. */
    public static class ViewHolder extends ViewHolders.ViewHolder {
        public final View loadingView;

        public ViewHolder(View view) {
            super(view);
            this.loadingView = view.findViewById(R.id.loading_progressBar);
        }
    }
}
