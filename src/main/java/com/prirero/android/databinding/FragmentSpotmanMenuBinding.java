/*
 * Binds the menu layout, a FrameLayout root containing a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout. inflate builds R.layout.fragment_spotman_menu and passes the root to bind.
 * bind looks up the three children in order and throws on the first one absent, so an instance
 * holds all three.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.prirero.android.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentSpotmanMenuBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * R.id.content is also bound as a LinearLayout by the nav binding; here the lookup searches
     * only this root, so the RecyclerView cast applies to this layout's view.
     */
    @NonNull
    public final RecyclerView content;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentSpotmanMenuBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView content, @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.content = content;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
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
    public static FragmentSpotmanMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpotmanMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_spotman_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpotmanMenuBinding bind(@NonNull View rootView) {
        // id is assigned inside each lookup argument, so a null result leaves it naming content,
        // progressBar or refreshLayout for the exception below.
        int id;
        missingId: {
            RecyclerView content = ViewBindings.findChildViewById(rootView, id = R.id.content);
            if (content == null) {
                break missingId;
            }

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id = R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout for rootView only; any other root type throws
            // ClassCastException.
            return new FragmentSpotmanMenuBinding((FrameLayout) rootView, content, progressBar, refreshLayout);
        }
        // Runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
