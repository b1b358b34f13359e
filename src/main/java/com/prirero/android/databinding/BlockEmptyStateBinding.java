/*
 * Binds the empty-state layout, giving access to its image and text views under a ConstraintLayout
 * root. bind resolves the image, then the text, by id and builds the binding only when both exist.
 * The inflate methods just create the view tree and hand it to bind.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * BlockEmptyStateBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockEmptyStateBinding {
    /**
     * Root of the layout, returned by both getRoot and getRootView.
     */
    private final ConstraintLayout rootView;

    /**
     * The view with ID emptyStateImage.
     */
    public final ImageView emptyStateImage;

    /**
     * The view with ID emptyStateText.
     */
    public final TextView emptyStateText;

    public final View getRoot() {
        return getRootView();
    }

    private BlockEmptyStateBinding(ConstraintLayout rootView, ImageView emptyStateImage,
            TextView emptyStateText) {
        this.rootView = rootView;
        this.emptyStateImage = emptyStateImage;
        this.emptyStateText = emptyStateText;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static BlockEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false here avoids a double add; the branch below adds the root once, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.block_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockEmptyStateBinding bind(View rootView) {
        int id;
        // Leaving this labeled block means a lookup failed, and id then holds the failing id: if
        // only emptyStateText is absent, id is R.id.emptyStateText and the message ends in
        // id/emptyStateText.
        missingId: {
            id = R.id.emptyStateImage;
            ImageView emptyStateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImage == null) {
                break missingId;
            }

            id = R.id.emptyStateText;
            TextView emptyStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateText == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after both lookups, so a missing child is reported
            // before a wrong root type.
            return new BlockEmptyStateBinding((ConstraintLayout) rootView, emptyStateImage,
                    emptyStateText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
