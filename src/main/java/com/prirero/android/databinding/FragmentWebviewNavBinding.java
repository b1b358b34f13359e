/*
 * Wraps a layout whose only required child is a FrameLayout used as a web-view container. inflate
 * passes the view to bind, which either returns the binding or throws a NullPointerException
 * naming the missing container ID.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebviewNavBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout webViewContainer;

    private FragmentWebviewNavBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.webViewContainer = webViewContainer;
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
    public static FragmentWebviewNavBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewNavBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params; the view is added to it only when attachToParent
        // is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_webview_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewNavBinding bind(@NonNull final View rootView) {
        // There is only one lookup, so the ID for the error message is fixed and needs no tracking
        // variable.
        final FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.web_view_container);
        if (webViewContainer == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.web_view_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The container is known to be non-null here, but the root cast can still throw
        // ClassCastException if the root is not a ConstraintLayout.
        return new FragmentWebviewNavBinding((ConstraintLayout) rootView, webViewContainer);
    }
}
