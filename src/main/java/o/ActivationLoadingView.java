/*
 * Shows a themed loading screen for a fragment while activation data loads. The constructor
 * captures the default display, binds the child views through LoadingHolder, sets the localized
 * loading text, starts the background load and styles the views. Every styling step reads the
 * container theme's instantiation_nav node. The background callback re-applies the theme and shows
 * the progress bar once the image is set. onRebind repeats the background load, so the theme is
 * applied again after each rebind.
 */
package o;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ActivationLoadingView extends FragmentViewBase {

    protected ActivationLoadingView.LoadingHolder holder;

    private Display display;


    /**
     * The fragment must already be attached to an activity here. The display is captured before
     * applyTheme runs because updateLoadingViewSize reads it.
     */
    public ActivationLoadingView(CoreFragment fragment, View rootView) {
        super(fragment, rootView);
        display = getFragment().getActivity().getWindowManager().getDefaultDisplay();

        // The holder is created only if it is not already set, and it binds views from the base
        // class's contentView.
        if (holder == null) {
            holder = new LoadingHolder(contentView);
        }

        holder.loadingText.setText(getStrings().getString("general.loading_data"));

        setupBackground();
        applyTheme();
    }

    @Override
    public final void showLoading() {
        holder.activationProgress.setVisibility(View.VISIBLE);
    }

    public final void setLoadingText(String text) {
        holder.loadingText.setText(text);
    }

    @Override
    public final void applyTheme() {
        JsonNode nav = getThemeHelper(
            ).containerTheme.getNav("instantiation_nav");

            holder.splash.setAlreadyRendered(false);

            //Set styles
            Themer.styleText("title", holder.loadingText, nav, null);
            Themer.styleProgress("progress_view", holder.activationProgress, nav);
            Themer.styleLayout("loading_view", holder.loadingView, nav);

            Themer.styleProgressBar("activity_indicator", holder.progressLoading, nav);
            // This runs after styleLayout, so the screen-height rule is applied to the loading
            // view after its theme style.
            updateLoadingViewSize();

            holder.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRebind() {
        super.onRebind();
        // Reloading the background also re-applies the theme, because the background callback
        // calls applyTheme.
        setupBackground();
    }

    private void setupBackground() {
        // Reads the shared instance; the value itself is not used
        SharedState sharedState = SharedState.INSTANCE;
        holder.splash.setTag(R.id.animate_image, 200);

        ThemeHelper helper = getThemeHelper();
        helper.setBackgroundDrawable(
                "background_phone.png",
                null,
                holder.splash,
                helper.containerTheme,
                () -> {
                    // The callback may fire after the fragment has been detached. With no activity
                    // it does nothing, so a detached view is never styled.
                    if (getFragment().getActivity() == null) {
                        return;
                    }

                    applyTheme();
                    holder.activationProgress.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Reads the current pixel size of the display captured in the constructor and passes only its
     * height (size.y) to the theme helper.
     */
    private void updateLoadingViewSize() {
        JsonNode nav = getThemeHelper().containerTheme.getNav("instantiation_nav");

        Point size = new Point();
        display.getSize(size);
        Themer.applyScreenHeight("loading_view", holder.loadingView, nav, size.y);
    }

    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final class LoadingHolder extends BaseHolder {

        public final SplashView splash;
        public final ImageView sponsors;
        protected final LinearLayout loadingView;
        protected final ProgressBar progressLoading;
        protected final TextView loadingText;
        protected final ActivationProgressView activationProgress;

        /**
         * Each view is looked up by id within rootView. An id that is absent from the layout
         * yields null, and the first styling call on that field then fails.
         */
        public LoadingHolder(View rootView) {
            super(rootView);

            this.loadingView = rootView.findViewById(R.id.loading_view);
            this.splash = rootView.findViewById(R.id.splash);
            this.sponsors = rootView.findViewById(R.id.sponsors);
            this.progressLoading = rootView.findViewById(R.id.progress_loading);
            this.loadingText = rootView.findViewById(R.id.text_loading);
            this.activationProgress = rootView.findViewById(R.id.activation_horizontal_progress);
        }
    }
}
