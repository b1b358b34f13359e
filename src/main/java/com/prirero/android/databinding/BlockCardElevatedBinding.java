/*
 * Binds the elevated card block layout: a CardView root, a linear container and a placeholder
 * image. It has the same field names and lookup order as BlockCardBinding but inflates
 * block_card_elevated. Inflation and binding both end in bind, which throws a NullPointerException
 * naming the first absent child and otherwise stores the root as both rootView and rootCardView.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/**
 * BlockCardElevatedBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockCardElevatedBinding {
    /**
     * Holds the root; rootCardView refers to this same instance, so either can be used.
     */
    private final CardView rootView;

    /**
     * The view with ID blockCardLayout.
     */
    public final LinearLayout blockCardLayout;

    /**
     * The view with ID cardBlockPlaceholder.
     */
    public final ImageView cardBlockPlaceholder;

    /**
     * The root view of the layout.
     */
    public final CardView rootCardView;

    public final View getRoot() {
        return getRootView();
    }

    private BlockCardElevatedBinding(CardView rootView, LinearLayout blockCardLayout,
            ImageView cardBlockPlaceholder, CardView rootCardView) {
        this.rootView = rootView;
        this.blockCardLayout = blockCardLayout;
        this.cardBlockPlaceholder = cardBlockPlaceholder;
        this.rootCardView = rootCardView;
    }

    public final CardView getRootView() {
        return rootView;
    }

    public static BlockCardElevatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockCardElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is the only difference in inflation from BlockCardBinding; the view
        // is created detached and added only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.block_card_elevated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockCardElevatedBinding bind(View rootView) {
        int id;
        // Lookups run blockCardLayout first, then cardBlockPlaceholder; id tracks the one in
        // progress so the thrown message names exactly the view that was not found.
        missingId: {
            id = R.id.blockCardLayout;
            LinearLayout blockCardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (blockCardLayout == null) {
                break missingId;
            }

            id = R.id.cardBlockPlaceholder;
            ImageView cardBlockPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardBlockPlaceholder == null) {
                break missingId;
            }

            // rootCardView needs no lookup because it is the root; this cast, like the one in the
            // return, throws ClassCastException for a non-CardView root.
            CardView rootCardView = (CardView) rootView;

            return new BlockCardElevatedBinding((CardView) rootView, blockCardLayout,
                    cardBlockPlaceholder, rootCardView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
