/*
 * Wraps the scanner-animation layout so callers get typed references to its four overlays, four QR
 * border views, the QR window views, two guidelines, the loading views and the scanning label
 * without repeated lookups. Callers either use inflate, which inflates
 * R.layout.fragment_scanner_animation and hands the root to bind, or call bind directly on a view
 * that is already inflated. bind looks up each required child in a fixed order and throws on the
 * first one that is absent, so a constructed instance holds every view. The root ConstraintLayout
 * itself is also exposed as cameraSurfaceFrame.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

public final class FragmentScannerAnimationBinding {
    /**
     * Kept private and reached through getRoot or getRootView; bind stores the same object in
     * cameraSurfaceFrame too.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomOverlay;

    @NonNull
    public final View bottomQrBorder;

    /**
     * This is not a child lookup: bind fills it with the root layout itself, so it is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout cameraSurfaceFrame;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final View leftOverlay;

    @NonNull
    public final View leftQrBorder;

    /**
     * A ConstraintLayout Group, so changing its visibility applies to the views the layout lists
     * as its members.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final CardView progressBackground;

    @NonNull
    public final View qrWindow;

    @NonNull
    public final View qrWindowOverlay;

    @NonNull
    public final View rightOverlay;

    @NonNull
    public final View rightQrBorder;

    @NonNull
    public final TextView scanningLabel;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final View topOverlay;

    @NonNull
    public final View topQrBorder;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found; the constructor just stores the references.
     */
    private FragmentScannerAnimationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomOverlay, @NonNull View bottomQrBorder,
            @NonNull ConstraintLayout cameraSurfaceFrame, @NonNull Guideline endGuideline,
            @NonNull View leftOverlay, @NonNull View leftQrBorder,
            @NonNull Group loadingGroup,
            @NonNull ProgressBar loadingProgressBar, @NonNull CardView progressBackground,
            @NonNull View qrWindow, @NonNull View qrWindowOverlay, @NonNull View rightOverlay,
            @NonNull View rightQrBorder, @NonNull TextView scanningLabel,
            @NonNull Guideline startGuideline, @NonNull View topOverlay,
            @NonNull View topQrBorder) {
        this.rootView = rootView;
        this.bottomOverlay = bottomOverlay;
        this.bottomQrBorder = bottomQrBorder;
        this.cameraSurfaceFrame = cameraSurfaceFrame;
        this.endGuideline = endGuideline;
        this.leftOverlay = leftOverlay;
        this.leftQrBorder = leftQrBorder;
        this.loadingGroup = loadingGroup;
        this.loadingProgressBar = loadingProgressBar;
        this.progressBackground = progressBackground;
        this.qrWindow = qrWindow;
        this.qrWindowOverlay = qrWindowOverlay;
        this.rightOverlay = rightOverlay;
        this.rightQrBorder = rightQrBorder;
        this.scanningLabel = scanningLabel;
        this.startGuideline = startGuideline;
        this.topOverlay = topOverlay;
        this.topQrBorder = topQrBorder;
    }

    /**
     * Returns the same ConstraintLayout as getRootView, typed as a plain View.
     */
    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentScannerAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params for
        // the root; attachment, when requested, happens through the explicit addView below. A true
        // attachToParent with a null parent fails at addView, so callers that attach must pass a
        // parent.
        View root = inflater.inflate(R.layout.fragment_scanner_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated root. Each step stores the resource ID in id
     * before its lookup, so when a lookup returns null the break leaves id naming exactly that
     * view. For example, if leftOverlay is missing, id is R.id.leftOverlay and the exception
     * carries its resource name. The successful path returns inside the labeled block, so the code
     * after the block runs only after a break.
     */
    @NonNull
    public static FragmentScannerAnimationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomOverlay;
            // findChildViewById searches below rootView but not rootView itself, and its generic
            // result is cast to the declared type, so a view with the right ID but a different
            // class fails with ClassCastException rather than the missing-view exception.
            View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.bottomQrBorder;
            View bottomQrBorder = ViewBindings.findChildViewById(rootView, id);
            if (bottomQrBorder == null) {
                break missingId;
            }

            // No lookup and no change to id here, because this field is the root and cannot be
            // missing; the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout cameraSurfaceFrame = (ConstraintLayout) rootView;

            id = R.id.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.leftOverlay;
            View leftOverlay = ViewBindings.findChildViewById(rootView, id);
            if (leftOverlay == null) {
                break missingId;
            }

            id = R.id.leftQrBorder;
            View leftQrBorder = ViewBindings.findChildViewById(rootView, id);
            if (leftQrBorder == null) {
                break missingId;
            }

            id = R.id.loadingGroup;
            Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.progressBackground;
            CardView progressBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }

            id = R.id.qrWindow;
            View qrWindow = ViewBindings.findChildViewById(rootView, id);
            if (qrWindow == null) {
                break missingId;
            }

            id = R.id.qrWindowOverlay;
            View qrWindowOverlay = ViewBindings.findChildViewById(rootView, id);
            if (qrWindowOverlay == null) {
                break missingId;
            }

            id = R.id.rightOverlay;
            View rightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlay == null) {
                break missingId;
            }

            id = R.id.rightQrBorder;
            View rightQrBorder = ViewBindings.findChildViewById(rootView, id);
            if (rightQrBorder == null) {
                break missingId;
            }

            id = R.id.scanningLabel;
            TextView scanningLabel = ViewBindings.findChildViewById(rootView, id);
            if (scanningLabel == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.topOverlay;
            View topOverlay = ViewBindings.findChildViewById(rootView, id);
            if (topOverlay == null) {
                break missingId;
            }

            id = R.id.topQrBorder;
            View topQrBorder = ViewBindings.findChildViewById(rootView, id);
            if (topQrBorder == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and cameraSurfaceFrame
            // refer to one object.
            return new FragmentScannerAnimationBinding((ConstraintLayout) rootView, bottomOverlay,
                    bottomQrBorder, cameraSurfaceFrame, endGuideline, leftOverlay, leftQrBorder,
                    loadingGroup, loadingProgressBar, progressBackground, qrWindow, qrWindowOverlay,
                    rightOverlay, rightQrBorder, scanningLabel, startGuideline, topOverlay,
                    topQrBorder);
        }
        // Reached only through a break; getResourceName turns the recorded ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent required view fails here, inside bind, so no instance is created with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
