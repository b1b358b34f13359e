/*
 * Wraps the picture-in-picture variant of the session layout, whose only required child is the
 * live player view. inflate feeds bind, and bind either returns a binding or throws a
 * NullPointerException naming the missing player ID.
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

public final class FragmentVirtualSessionPipBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerView livePlayerView;

    private FragmentVirtualSessionPipBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final PlayerView livePlayerView) {
        this.rootView = rootView;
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
    public static FragmentVirtualSessionPipBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualSessionPipBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand only when asked.
        // attachToParent true with a null parent throws at addView.
        final View root = inflater.inflate(R.layout.fragment_virtual_session_pip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVirtualSessionPipBinding bind(@NonNull final View rootView) {
        // With a single required view there is no chain of lookups, so the ID to report is known
        // in advance and no tracking variable is needed.
        final PlayerView livePlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.live_player_view);
        if (livePlayerView == null) {
            // The message carries the full resource name of live_player_view.
            final String missingId = rootView.getResources().getResourceName(R.id.live_player_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // If the root passed in is not a ConstraintLayout, the cast throws ClassCastException even
        // though the player was found.
        return new FragmentVirtualSessionPipBinding((ConstraintLayout) rootView, livePlayerView);
    }
}
