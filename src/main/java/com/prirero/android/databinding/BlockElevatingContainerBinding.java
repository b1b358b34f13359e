/*
 * Wraps the elevating container layout, which exposes only its CardView root. There are no
 * children to find, so bind is just a null check and a cast.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;

/**
 * BlockElevatingContainerBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockElevatingContainerBinding {
    private final CardView rootView;

    public final View getRoot() {
        return getRootView();
    }

    private BlockElevatingContainerBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public final CardView getRootView() {
        return rootView;
    }

    public static BlockElevatingContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockElevatingContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Created detached and added to parent only on request; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.block_elevating_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockElevatingContainerBinding bind(View rootView) {
        if (rootView == null) {
            // Thrown explicitly because casting null succeeds, which would otherwise give a
            // binding whose root is null.
            throw new NullPointerException("rootView");
        }

        // A root of any type other than CardView throws ClassCastException here.
        return new BlockElevatingContainerBinding((CardView) rootView);
    }
}
