/*
 * Binds the general text block. Its nine children are a title, subtitle, body, three image views,
 * a side tag, a barrier and a text container. The inflate overloads build R.layout.block_text and
 * delegate to bind. bind is also used on its own by BlockTextElevatedBinding, which calls it on an
 * included child view. That child view must therefore be a ConstraintLayout carrying all nine IDs.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BlockTextBinding {
    /**
     * Root of the layout. bind casts the passed view to this type after every child lookup
     * succeeds.
     */
    private final ConstraintLayout rootView;

    public final TextView blockBody;

    public final RoundedImageView blockLeftImage;

    public final RoundedImageView blockRightImage;

    public final TextView blockSubtitle;

    public final TextView blockTitle;

    public final ImageView blockTitleImage;

    /**
     * Typed as plain View, so bind performs no cast and any view class may carry this ID.
     */
    public final View colouredSideTag;

    /**
     * A constraint barrier is a layout helper, not drawn content. It is still required, so
     * removing it from the layout makes bind throw.
     */
    public final Barrier leftBarrier;

    public final LinearLayout llTexts;

    /**
     * Same object as getRootView, returned as View.
     */
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Private, so any instance has passed every null check in bind.
     */
    private BlockTextBinding(ConstraintLayout rootView, TextView blockBody,
                             RoundedImageView blockLeftImage, RoundedImageView blockRightImage,
                             TextView blockSubtitle, TextView blockTitle,
                             ImageView blockTitleImage, View colouredSideTag,
                             Barrier leftBarrier, LinearLayout llTexts) {
        this.rootView = rootView;
        this.blockBody = blockBody;
        this.blockLeftImage = blockLeftImage;
        this.blockRightImage = blockRightImage;
        this.blockSubtitle = blockSubtitle;
        this.blockTitle = blockTitle;
        this.blockTitleImage = blockTitleImage;
        this.colouredSideTag = colouredSideTag;
        this.leftBarrier = leftBarrier;
        this.llTexts = llTexts;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static BlockTextBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static BlockTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Passing false makes inflate return the block's own root, which bind expects. Attaching
        // is done separately below, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.block_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockTextBinding bind(View rootView) {
        // Records the ID of the current lookup. After a break it identifies the first child that
        // was not found.
        int id;
        // Each successful lookup opens the next nested check, and a null breaks out to the throw
        // below. Lookups run from block_body to llTexts, in the order of the fields. For example,
        // if block_subtitle is missing, the three earlier lookups succeed and id is
        // R.id.block_subtitle when the break happens.
        missingId: {
            id = R.id.block_body;
            TextView blockBody = (TextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (blockBody != null) {
                id = R.id.block_left_image;
                // Both side images must be RoundedImageView instances. A plain ImageView under
                // either ID raises ClassCastException here.
                RoundedImageView blockLeftImage = (RoundedImageView) ViewBindings
                        .findChildViewById(rootView, id);
                if (blockLeftImage != null) {
                    id = R.id.block_right_image;
                    RoundedImageView blockRightImage = (RoundedImageView) ViewBindings
                            .findChildViewById(rootView, id);
                    if (blockRightImage != null) {
                        id = R.id.block_subtitle;
                        TextView blockSubtitle = (TextView) ViewBindings
                                .findChildViewById(rootView, id);
                        if (blockSubtitle != null) {
                            id = R.id.block_title;
                            TextView blockTitle = (TextView) ViewBindings
                                    .findChildViewById(rootView, id);
                            if (blockTitle != null) {
                                id = R.id.block_title_image;
                                ImageView blockTitleImage = (ImageView) ViewBindings
                                        .findChildViewById(rootView, id);
                                if (blockTitleImage != null) {
                                    id = R.id.coloured_side_tag;
                                    // No cast is needed, since the field type is View.
                                    View colouredSideTag = ViewBindings
                                            .findChildViewById(rootView, id);
                                    if (colouredSideTag != null) {
                                        id = R.id.left_barrier;
                                        Barrier leftBarrier = (Barrier) ViewBindings
                                                .findChildViewById(rootView, id);
                                        if (leftBarrier != null) {
                                            id = R.id.llTexts;
                                            LinearLayout llTexts = (LinearLayout) ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (llTexts != null) {
                                                // Reached only when all nine children are present.
                                                return new BlockTextBinding((ConstraintLayout) rootView,
                                                        blockBody, blockLeftImage, blockRightImage,
                                                        blockSubtitle, blockTitle, blockTitleImage, colouredSideTag,
                                                        leftBarrier, llTexts);
                                            }

                                            break missingId;
                                        }

                                        break missingId;
                                    }

                                    break missingId;
                                }

                                break missingId;
                            }

                            break missingId;
                        }

                        break missingId;
                    }

                    break missingId;
                }

                break missingId;
            }

            break missingId;
        }

        String missingId2;
        // Resolves the numeric ID to its full resource name for the error message.
        missingId2 = rootView.getResources().getResourceName(id);
        // Fails at bind time so that a layout missing a required view is caught before any field
        // is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
