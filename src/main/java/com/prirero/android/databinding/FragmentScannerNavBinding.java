/*
 * Binds the scanner navigation layout, whose root ConstraintLayout holds a bottom sheet, a camera
 * container, a Compose offline banner, a ViewPager and a TabLayout. inflate builds
 * R.layout.fragment_scanner_nav and hands the root to bind. bind finds the bottom-sheet view first
 * and wraps it in a nested BottomSheetScannerBinding, then finds the remaining children in order,
 * throwing on the first one that is missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prirero.android.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentScannerNavBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the bottomSheet view, not the view itself.
     */
    @NonNull
    public final BottomSheetScannerBinding bottomSheet;

    @NonNull
    public final FrameLayout cameraContainer;

    @NonNull
    public final ComposeView offlineBanner;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    private FragmentScannerNavBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomSheetScannerBinding bottomSheet,
            @NonNull FrameLayout cameraContainer, @NonNull ComposeView offlineBanner,
            @NonNull ViewPager pager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.cameraContainer = cameraContainer;
        this.offlineBanner = offlineBanner;
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentScannerNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scanner_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerNavBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the later checks, this one tests for non-null and nests the rest inside. If
            // bottomSheet is missing, control falls out of both the if and the labeled block with
            // id still R.id.bottomSheet, and reaches the same throw.
            View bottomSheet = ViewBindings.findChildViewById(rootView, id = R.id.bottomSheet);
            if (bottomSheet != null) {
                // The nested binding is built before cameraContainer and the later views are
                // checked, so it is created even when a later lookup then fails.
                BottomSheetScannerBinding binding_bottomSheet = BottomSheetScannerBinding.bind(bottomSheet);
                // The assignment inside the argument sets id before the lookup, so a null result
                // leaves id naming cameraContainer.
                FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id = R.id.cameraContainer);
                if (cameraContainer == null) {
                    break missingId;
                }

                ComposeView offlineBanner = ViewBindings.findChildViewById(rootView, id = R.id.offlineBanner);
                if (offlineBanner == null) {
                    break missingId;
                }

                ViewPager pager = ViewBindings.findChildViewById(rootView, id = R.id.pager);
                if (pager == null) {
                    break missingId;
                }

                TabLayout tabs = ViewBindings.findChildViewById(rootView, id = R.id.tabs);
                if (tabs == null) {
                    break missingId;
                }

                // The root is cast to ConstraintLayout here; any other root type throws
                // ClassCastException.
                return new FragmentScannerNavBinding((ConstraintLayout) rootView, binding_bottomSheet, cameraContainer, offlineBanner, pager, tabs);
            }
        }
        // Reached either after a break or when bottomSheet is null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
