/*
 * Binds the scanner bottom sheet, whose header, close button, nested scroll view, fragment
 * container and top line view all sit under one ConstraintLayout root. The inflate overloads build
 * R.layout.bottom_sheet_scanner and pass it to bind. bind checks each required child one after
 * another, throwing as soon as one is missing. In the resulting binding, bottomSheetFrame and the
 * root refer to the same object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetScannerBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as the root, not a separate child. Changes made through this field affect the
     * root view.
     */
    public final ConstraintLayout bottomSheetFrame;

    public final NestedScrollView bottomSheetNestedScrollView;

    public final ImageButton closeSheetButton;

    public final FrameLayout header;

    /**
     * Container that hosts fragments inside the sheet. It is bound only as a view here, and no
     * fragment is attached by this code.
     */
    public final FragmentContainerView nav;

    public final View topLineView;

    public final View getRoot() {
        return getRootView();
    }

    private BottomSheetScannerBinding(ConstraintLayout rootView,
                                      ConstraintLayout bottomSheetFrame,
                                      NestedScrollView bottomSheetNestedScrollView,
                                      ImageButton closeSheetButton,
                                      FrameLayout header,
                                      FragmentContainerView nav,
                                      View topLineView) {
        this.rootView = rootView;
        this.bottomSheetFrame = bottomSheetFrame;
        this.bottomSheetNestedScrollView = bottomSheetNestedScrollView;
        this.closeSheetButton = closeSheetButton;
        this.header = header;
        this.nav = nav;
        this.topLineView = topLineView;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static BottomSheetScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetScannerBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the sheet's own root, not parent. addView then needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Calls the same static bind as an unqualified call would.
        return BottomSheetScannerBinding.bind(root);
    }

    /**
     * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
     * ClassCastException before any missing-view check runs.
     */
    public static BottomSheetScannerBinding bind(View rootView) {
        // The root view itself is the bottom sheet frame.
        ConstraintLayout bottomSheetFrameView = (ConstraintLayout) rootView;

        // Each lookup below reuses id and throws right away if the result is null. The first
        // missing view in this order is the one reported.
        int id = R.id.bottomSheetNestedScrollView;
        NestedScrollView bottomSheetNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetNestedScrollView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.closeSheetButton;
        ImageButton closeSheetButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeSheetButton == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.header;
        FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.nav;
        // Assumes the layout declares nav as a FragmentContainerView. Any other class raises
        // ClassCastException.
        FragmentContainerView nav = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (nav == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.topLineView;
        // Typed as plain View, so no cast applies and any view class with this ID is accepted.
        View topLineView = ViewBindings.findChildViewById(rootView, id);
        if (topLineView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is passed twice, once as the root and once as bottomSheetFrame, so getRootView
        // and bottomSheetFrame return the same instance.
        return new BottomSheetScannerBinding((ConstraintLayout) rootView, bottomSheetFrameView, bottomSheetNestedScrollView, closeSheetButton, header, nav, topLineView);
    }
}
