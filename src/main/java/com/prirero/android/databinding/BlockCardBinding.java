/*
 * Binds the card block layout: a CardView root holding a linear content container and a
 * placeholder image. Both inflate methods end in bind, which finds the two children by id, then
 * stores the one cast root twice, as rootView and as rootCardView. Any absent child stops binding
 * with a NullPointerException naming it.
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
 * BlockCardBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockCardBinding {
    /**
     * Same object as rootCardView; bind passes one cast root to both.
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

    private BlockCardBinding(CardView rootView, LinearLayout blockCardLayout,
            ImageView cardBlockPlaceholder, CardView rootCardView) {
        this.rootView = rootView;
        this.blockCardLayout = blockCardLayout;
        this.cardBlockPlaceholder = cardBlockPlaceholder;
        this.rootCardView = rootCardView;
    }

    public final CardView getRootView() {
        return rootView;
    }

    public static BlockCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from adding the view, so the root is never added twice; only
        // the attachToParent branch adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.block_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockCardBinding bind(View rootView) {
        int id;
        // If blockCardLayout is absent the block is left with id still set to its id, so the
        // exception names that view and cardBlockPlaceholder is never looked up.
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

            // The root itself serves as rootCardView, so no lookup or null check is needed; a root
            // that is not a CardView throws ClassCastException here.
            CardView rootCardView = (CardView) rootView;

            return new BlockCardBinding((CardView) rootView, blockCardLayout, cardBlockPlaceholder,
                    rootCardView);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
