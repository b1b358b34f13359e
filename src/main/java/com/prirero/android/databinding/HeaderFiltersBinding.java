/*
 * Wraps a filter header layout with a LinearLayout root, and exposes that root under an extra name
 * alongside two required children: a LinearLayout and a HorizontalScrollView. bind looks up the
 * two children in that order and builds the binding only if both exist. If one is missing, it
 * throws a NullPointerException naming it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Bindings for header_filters
 */
public final class HeaderFiltersBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerFilterLayout;

    @NonNull
    public final HorizontalScrollView headerFilterScrollView;

    /**
     * The same object as the private root. bind assigns it by casting rootView, not by a lookup.
     */
    @NonNull
    public final LinearLayout headerFiltersContainer;

    /**
     * Private; bind supplies rootView for both the root and headerFiltersContainer.
     */
    private HeaderFiltersBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout headerFilterLayout,
            @NonNull final HorizontalScrollView headerFilterScrollView,
            @NonNull final LinearLayout headerFiltersContainer) {
        this.rootView = rootView;
        this.headerFilterLayout = headerFilterLayout;
        this.headerFilterScrollView = headerFilterScrollView;
        this.headerFiltersContainer = headerFiltersContainer;
    }

    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HeaderFiltersBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFiltersBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false and attached only through the explicit addView, which
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.header_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFiltersBinding bind(@NonNull final View rootView) {
        // Holds the ID being looked up so the error path can name the first missing view.
        int id;
        missingId: {
            // header_filter_layout is checked before the scroll view; if both are absent, only it
            // is reported.
            id = R.id.header_filter_layout;
            LinearLayout headerFilterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_filter_layout);
            if (headerFilterLayout != null) {
                id = R.id.header_filter_scroll_view;
                HorizontalScrollView headerFilterScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.header_filter_scroll_view);
                if (headerFilterScrollView != null) {
                    // The root is not among the views the child lookup searches, so this field
                    // comes from rootView directly. The cast throws ClassCastException if the root
                    // is not a LinearLayout.
                    LinearLayout headerFiltersContainer = (LinearLayout) rootView;
                    // Reached only when both children were found; rootView is passed twice, as the
                    // root and as the container.
                    return new HeaderFiltersBinding((LinearLayout) rootView, headerFilterLayout, headerFilterScrollView, headerFiltersContainer);
                }
            }
            break missingId;
        }
        // Reached only through the break, with id naming the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
