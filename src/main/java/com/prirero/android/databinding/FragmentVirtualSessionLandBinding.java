/*
 * Wraps the landscape virtual-session layout and exposes its two required children: the
 * interactive container and the live player view. inflate feeds bind, and bind builds the object
 * only when both children are present. Otherwise it throws a NullPointerException naming the one
 * that is missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

public final class FragmentVirtualSessionLandBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout interactiveContainer;

    @NonNull
    public final PlayerView livePlayerView;

    /**
     * Private, so bind is the only path in; the arguments are stored unchecked.
     */
    private FragmentVirtualSessionLandBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout interactiveContainer, @NonNull final PlayerView livePlayerView) {
        this.rootView = rootView;
        this.interactiveContainer = interactiveContainer;
        this.livePlayerView = livePlayerView;
    }

    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentVirtualSessionLandBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualSessionLandBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The layout is inflated detached, and the parent is used only for layout params;
        // attaching is left to the explicit addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_virtual_session_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVirtualSessionLandBinding bind(@NonNull final View rootView) {
        // Records which ID is being looked up, so that the failure path below can name it.
        int id;
        missingId: {
            // interactive_container is checked first, so if both views are absent only it is
            // reported.
            id = R.id.interactive_container;
            ConstraintLayout interactiveContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.interactive_container);
            if (interactiveContainer != null) {
                id = R.id.live_player_view;
                PlayerView livePlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.live_player_view);
                if (livePlayerView != null) {
                    // The root is cast to ConstraintLayout only after both children are found; any
                    // other root type throws ClassCastException here.
                    return new FragmentVirtualSessionLandBinding((ConstraintLayout) rootView, interactiveContainer, livePlayerView);
                }
            }
            break missingId;
        }
        // Runs only after the break, when one of the two lookups returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
