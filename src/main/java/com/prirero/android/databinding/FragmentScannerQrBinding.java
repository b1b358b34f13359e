/*
 * Binds the QR layout, a FrameLayout root holding a background overlay and two RoundedImageView
 * children from the makeramen library. inflate builds R.layout.fragment_scanner_qr and passes its
 * root to bind. bind looks up backgroundOverlay, qrAvatar and qrContainer in that order and throws
 * on the first one that is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.prirero.android.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentScannerQrBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View backgroundOverlay;

    @NonNull
    public final RoundedImageView qrAvatar;

    @NonNull
    public final RoundedImageView qrContainer;

    private FragmentScannerQrBinding(@NonNull FrameLayout rootView,
            @NonNull View backgroundOverlay,
            @NonNull RoundedImageView qrAvatar,
            @NonNull RoundedImageView qrContainer) {
        this.rootView = rootView;
        this.backgroundOverlay = backgroundOverlay;
        this.qrAvatar = qrAvatar;
        this.qrContainer = qrContainer;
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
    public static FragmentScannerQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scanner_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerQrBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view. For example,
        // with backgroundOverlay present but qrAvatar absent, the message names qrAvatar and
        // qrContainer is never looked up.
        missingId: {
            id = R.id.backgroundOverlay;
            View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
            if (backgroundOverlay == null) {
                break missingId;
            }

            id = R.id.qrAvatar;
            // A view with this ID that is not a RoundedImageView fails the implicit cast with
            // ClassCastException, not the missing-view exception.
            RoundedImageView qrAvatar = ViewBindings.findChildViewById(rootView, id);
            if (qrAvatar == null) {
                break missingId;
            }

            id = R.id.qrContainer;
            RoundedImageView qrContainer = ViewBindings.findChildViewById(rootView, id);
            if (qrContainer == null) {
                break missingId;
            }

            // No field aliases the root; it is cast to FrameLayout only for rootView, and any
            // other root type throws ClassCastException.
            return new FragmentScannerQrBinding((FrameLayout) rootView, backgroundOverlay,
                    qrAvatar, qrContainer);
        }
        // Runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
