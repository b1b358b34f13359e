/*
 * Wraps the elevated attachment layout, whose only referenced view is its CardView root. No child
 * is looked up, so bind does nothing more than reject a null root and cast it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;

/**
 * BlockAttachmentElevatedBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockAttachmentElevatedBinding {
    private final CardView rootView;

    public final View getRoot() {
        return getRootView();
    }

    private BlockAttachmentElevatedBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public final CardView getRootView() {
        return rootView;
    }

    public static BlockAttachmentElevatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockAttachmentElevatedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.block_attachment_elevated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockAttachmentElevatedBinding bind(View rootView) {
        if (rootView == null) {
            // Checked explicitly because casting null succeeds without error, which would
            // otherwise produce a binding whose root is null.
            throw new NullPointerException("rootView");
        }

        // A root that is not a CardView throws ClassCastException here.
        return new BlockAttachmentElevatedBinding((CardView) rootView);
    }
}
