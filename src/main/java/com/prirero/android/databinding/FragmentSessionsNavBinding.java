/*
 * Binds the sessions navigation layout: a LinearLayout root holding two LinearLayouts
 * (buttonContainer and toolbar), a FrameLayout, a TitlePageIndicator, a ProgressBar and a
 * ViewPager. inflate builds R.layout.fragment_sessions_nav and passes the root to bind. bind finds
 * the six children in a fixed order and throws on the first one absent, so an instance holds all
 * of them. No field aliases the root, which stays private behind getRoot and getRootView.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prirero.android.R;
import com.prirero.android.ui.views.agenda.TitlePageIndicator;

public final class FragmentSessionsNavBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final FrameLayout containerWithSpinner;

    /**
     * TitlePageIndicator is the app's own view class from ui.views.agenda; bind only checks that a
     * view with this ID exists and casts it.
     */
    @NonNull
    public final TitlePageIndicator indicator;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final ViewPager sessionsPager;

    @NonNull
    public final LinearLayout toolbar;

    private FragmentSessionsNavBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonContainer,
            @NonNull FrameLayout containerWithSpinner, @NonNull TitlePageIndicator indicator,
            @NonNull ProgressBar loadingProgressBar, @NonNull ViewPager sessionsPager,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.containerWithSpinner = containerWithSpinner;
        this.indicator = indicator;
        this.loadingProgressBar = loadingProgressBar;
        this.sessionsPager = sessionsPager;
        this.toolbar = toolbar;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Typed as LinearLayout; getRoot returns the same object as a View.
     */
    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentSessionsNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSessionsNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sessions_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSessionsNavBinding bind(@NonNull View rootView) {
        // Each lookup assigns id inside its argument, so when one returns null, id names that
        // view. For example, if indicator is missing, button_container and container_with_spinner
        // have already been found, and the message names indicator.
        int id;
        missingId: {
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id = R.id.button_container);
            if (buttonContainer == null) {
                break missingId;
            }

            FrameLayout containerWithSpinner = ViewBindings.findChildViewById(rootView, id = R.id.container_with_spinner);
            if (containerWithSpinner == null) {
                break missingId;
            }

            TitlePageIndicator indicator = ViewBindings.findChildViewById(rootView, id = R.id.indicator);
            if (indicator == null) {
                break missingId;
            }

            // The same R.id.loading_progressBar is used by the sessions list binding; each lookup
            // searches only this root, so the two layouts do not interfere.
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id = R.id.loading_progressBar);
            if (loadingProgressBar == null) {
                break missingId;
            }

            ViewPager sessionsPager = ViewBindings.findChildViewById(rootView, id = R.id.sessions_pager);
            if (sessionsPager == null) {
                break missingId;
            }

            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException.
            return new FragmentSessionsNavBinding((LinearLayout) rootView, buttonContainer, containerWithSpinner, indicator, loadingProgressBar, sessionsPager, toolbar);
        }
        // Runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
