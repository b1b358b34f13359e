/*
 * Binds an elevated toggle layout that exposes only its ConstraintLayout root. No children are
 * looked up, so bind just checks for null and casts the view.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BlockToggleElevatedBinding {
    private final ConstraintLayout rootView;

    public final View getRoot() {
        return getRootView();
    }

    private BlockToggleElevatedBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static BlockToggleElevatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockToggleElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false means the returned view is this layout's root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.block_toggle_elevated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockToggleElevatedBinding bind(View rootView) {
        // Since no child lookup can fail, this explicit check is the only missing-view error this
        // binding produces.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new BlockToggleElevatedBinding((ConstraintLayout) rootView);
    }
}
