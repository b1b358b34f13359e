/*
 * Abstract base for a navigation-bar controller that ties a NavDoc and a NavFragment to one view
 * and registers itself with that fragment. Subclasses supply the view holder through
 * getViewHolder, and the shared code then themes its progress bar and toolbar, shows loading, and
 * drops its view references in clearReferences. Text and icon paths go through NavTextResolver,
 * keyed by the doc's direction type. fadeIn and fadeOut animate views over the platform's short
 * animation time.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.prirero.android.fragments.NavFragment;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.wipo.R;

import common.AppHolder;
import common.ViewHolders;
import o.NavView;

public abstract class NavBarController<D extends NavDoc, F extends NavFragment> extends NavView<D, F> {

    public D navDoc;
    public F fragment;
    private int animDuration;

    public NavBarController(
        F fragment,
        D navDoc,
        View view
    ) {
        super(fragment, navDoc, view);
        this.navDoc = navDoc;
        this.fragment = fragment;
        // Hands this controller to the fragment while construction is still running, so fields set
        // by subclass constructors are not yet assigned at that point.
        fragment.setNavView(this);

        Resources resources = AppHolder.getContext().getResources();
        // Platform value in milliseconds, read once here and shared by fadeIn and fadeOut.
        animDuration = resources.getInteger(android.R.integer.config_shortAnimTime);
    }

    public F getFragment() {
        return fragment;
    }

    protected ThemeHelper getColorParser() {
        return themeHelper;
    }

    /** The screen that shows the camera preview: the fragment, which must be a PreviewHost. */
    protected PreviewHost getPreviewHost() {
        return (PreviewHost) fragment;
    }

    /**
     * Both lookups read navDoc on each call, so the result follows the doc's current direction
     * type and, for text, its i18n data.
     */
    public final String translate(String string) {
        return NavTextResolver.localize(
            string,
            navDoc.getNavDirectionsType().getValue(),
            navDoc.getI18n()
        );
    }

    public final String resolveIcon(String string) {
        return NavTextResolver.resolveIconPath(
            string,
            navDoc.getNavDirectionsType().getValue()
        );
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        // Subclasses may return null before their views exist; the superclass theming above still
        // runs in that case.
        if (getViewHolder() == null) {
            return;
        }

        if (getViewHolder().loadingProgressBar != null) {
            ThemeHelper themeHelper = this.themeHelper;
            com.fasterxml.jackson.databind.JsonNode defaultTheme = ThemeHelper.getInstance().getTheme().getDefault();
            // The progress bar uses the default theme, whereas themeToolbar uses the theme chosen
            // for this navDoc.
            Themer.themeProgressBar("navigation_bar", getViewHolder().loadingProgressBar, defaultTheme);
        }
    }

    @Override
    public final void showLoading() {
        // Unlike applyTheme, this does not check for a null holder, so one must exist before
        // loading is shown.
        if (getViewHolder().loadingProgressBar != null) {
            getViewHolder().loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public abstract ViewHolder getViewHolder();

    protected final void fadeIn(View v) {
        if (v == null) {
            return;
        }

        // The listener is removed before cancel because cancel ends the animation, which would
        // otherwise let a pending fadeOut listener set the view to GONE right after it is made
        // visible.
        v.animate().setListener(null);
        v.animate().cancel();
        // A view that is already visible fades on from its current alpha, so it never flickers
        // back to transparent.
        if (v.getVisibility() != View.VISIBLE) {
            v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
        }
        v.animate()
            .alpha(1f)
            .setDuration(animDuration);
    }

    protected final void fadeOut(final View v) {
        // There is no null check here, unlike fadeIn. The view is hidden only when the fade
        // completes, and that listener stays attached until fadeIn removes it.
        v.animate().alpha(0).setDuration(animDuration).setListener(
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.GONE);
                }
            }
        );
    }

    protected final void themeToolbar() {
        ViewGroup toolbar = getViewHolder().toolbar;

        if (toolbar != null) {
            Themer.themeBackground("tool_bar", getViewHolder().toolbar, ThemeHelper.getInstance().getTheme().getNav(navDoc), ContrastModeColor.Background3);
            // Only an appcompat Toolbar gets tinted; any other container gets just the background.
            if (toolbar instanceof Toolbar) {
                Themer.tintToolbar((Toolbar) toolbar);
            }
        }
    }

    @Override
    public void clearReferences() {
        super.clearReferences();

        // The holder's view fields are nulled so the controller no longer holds on to views after
        // teardown.
        if (getViewHolder() != null) {
            getViewHolder().loadingProgressBar = null;
            getViewHolder().buttonContainer = null;
            getViewHolder().toolbar = null;

            fragment = null;
        }
    }

    /**
     * Holds the views that the base class works on. findViewById returns null for ids missing from
     * the layout, which is why each use checks for null.
     */
    public static class ViewHolder extends ViewHolders.ViewHolder {

        public ProgressBar loadingProgressBar = navView.findViewById(R.id.loading_progressBar);
        protected ViewGroup buttonContainer;
        protected ViewGroup toolbar;

        public ViewHolder(View view) {
            super(view);
            buttonContainer = view.findViewById(R.id.button_container);
            toolbar = view.findViewById(R.id.toolbar);
        }
    }
}
