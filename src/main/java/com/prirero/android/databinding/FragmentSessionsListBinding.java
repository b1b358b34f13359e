/*
 * Binds the sessions list layout: an ExpandableListView, a loading ProgressBar and an included
 * no-data placeholder inside a FrameLayout root that also serves as containerWithPlaceholder.
 * inflate builds R.layout.fragment_sessions_list and passes the root to bind. bind checks each
 * child in order, throws on the first one missing, and wraps the placeholder view in a nested
 * NoDataPlaceholderBinding.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.prirero.android.R;

public final class FragmentSessionsListBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind fills it from the root rather than by lookup.
     */
    @NonNull
    public final FrameLayout containerWithPlaceholder;

    @NonNull
    public final ExpandableListView list;

    @NonNull
    public final ProgressBar loadingProgressBar;

    /**
     * Nested binding for the included placeholder, not the raw view.
     */
    @NonNull
    public final NoDataPlaceholderBinding noDataPlaceholderLayout;

    private FragmentSessionsListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerWithPlaceholder, @NonNull ExpandableListView list,
            @NonNull ProgressBar loadingProgressBar,
            @NonNull NoDataPlaceholderBinding noDataPlaceholderLayout) {
        this.rootView = rootView;
        this.containerWithPlaceholder = containerWithPlaceholder;
        this.list = list;
        this.loadingProgressBar = loadingProgressBar;
        this.noDataPlaceholderLayout = noDataPlaceholderLayout;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sessions_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSessionsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first and sets no id, which is sound because every break below
            // follows an assignment to id; a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout containerWithPlaceholder = (FrameLayout) rootView;

            ExpandableListView list = ViewBindings.findChildViewById(rootView, id = R.id.list);
            if (list == null) {
                break missingId;
            }

            // The resource ID is R.id.loading_progressBar while the field is loadingProgressBar;
            // this lookup is the only place the two are matched.
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id = R.id.loading_progressBar);
            if (loadingProgressBar == null) {
                break missingId;
            }

            View noDataPlaceholderLayout = ViewBindings.findChildViewById(rootView, id = R.id.no_data_placeholder_layout);
            if (noDataPlaceholderLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the null check above, so it always receives a view
            // that was found.
            NoDataPlaceholderBinding binding_noDataPlaceholderLayout = NoDataPlaceholderBinding.bind(noDataPlaceholderLayout);

            return new FragmentSessionsListBinding((FrameLayout) rootView, containerWithPlaceholder, list, loadingProgressBar, binding_noDataPlaceholderLayout);
        }
        // Runs only after a break, naming list, loading_progressBar or no_data_placeholder_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
