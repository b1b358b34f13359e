/*
 * Binds an elevated wrapper around a text block. Only one child is bound directly: the view with
 * ID content. Its inner views are resolved by delegating to BlockTextBinding.bind, and the
 * resulting binding is exposed as the content field.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class BlockTextElevatedBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding of the included text block, created from the content child rather than from
     * the wrapper root.
     */
    public final BlockTextBinding content;

    public final View getRoot() {
        return getRootView();
    }

    private BlockTextElevatedBinding(ConstraintLayout rootView, BlockTextBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static BlockTextElevatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockTextElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false makes inflate return the wrapper's root. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.block_text_elevated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockTextElevatedBinding bind(View rootView) {
        int id = R.id.content;
        // Looked up as a plain View, because BlockTextBinding.bind does its own casting.
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // This call can throw its own missing-view error for any of the text block's children. It
        // also casts content to ConstraintLayout, so the included view must be one.
        BlockTextBinding binding = BlockTextBinding.bind(content);

        // The wrapper root is cast only after the nested bind has succeeded.
        return new BlockTextElevatedBinding((ConstraintLayout) rootView, binding);
    }
}
