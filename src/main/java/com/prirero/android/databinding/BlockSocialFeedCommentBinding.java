/*
 * Wraps one inflated comment block in an object that holds typed references to its eleven named
 * child views, so callers read fields instead of searching the view tree. Either inflate overload
 * builds the tree from R.layout.block_social_feed_comment and hands it to bind. bind resolves
 * every required child and then builds the instance. bind can also be called directly on a view
 * that was inflated elsewhere. All references are final, so one instance stays tied to one view
 * tree for its whole life.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BlockSocialFeedCommentBinding {
    /**
     * Top-level view of the layout. bind casts the passed view to ConstraintLayout only after all
     * children are found, so a root of another type fails late, with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView btnExpand;

    /**
     * A guideline is a layout helper rather than a visible widget, but it is bound like the
     * others, so the layout must keep this ID or bind fails.
     */
    public final Guideline gCenter;

    public final ImageView ivCommentImage;

    public final RoundedImageView ivProfile;

    public final LinearLayout llAttachments;

    public final LinearLayout llLeftActions;

    public final LinearLayout llRightActions;

    public final TextView tvComment;

    public final TextView tvInfo;

    public final TextView tvName;

    public final TextView tvTime;

    /**
     * Returns the same object as getRootView, typed as a plain View for callers that need nothing
     * more specific.
     */
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Private, so instances come only from bind, which passes a non-null value for every view
     * argument.
     */
    private BlockSocialFeedCommentBinding(ConstraintLayout rootView,
                                          TextView btnExpand, Guideline gCenter,
                                          ImageView ivCommentImage, RoundedImageView ivProfile,
                                          LinearLayout llAttachments, LinearLayout llLeftActions,
                                          LinearLayout llRightActions, TextView tvComment,
                                          TextView tvInfo, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.gCenter = gCenter;
        this.ivCommentImage = ivCommentImage;
        this.ivProfile = ivProfile;
        this.llAttachments = llAttachments;
        this.llLeftActions = llLeftActions;
        this.llRightActions = llRightActions;
        this.tvComment = tvComment;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is attached to
     * nothing.
     */
    public static BlockSocialFeedCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static BlockSocialFeedCommentBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted. parent still supplies layout params, and
        // inflate then returns the layout root itself rather than parent, which is what bind
        // needs. The addView below does the attaching.
        View root = inflater.inflate(R.layout.block_social_feed_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockSocialFeedCommentBinding bind(View rootView) {
        // Holds the ID currently being looked up. After a failed lookup it still holds the first
        // ID that was not found, and the exception below reports that ID.
        int id;
        // Each lookup is nested inside the previous success, and any null leaves this labelled
        // block through break, skipping the constructor. Lookups run in field-name order, so when
        // several views are missing only the first in that order is reported. For example, if
        // btnExpand and gCenter are found but ivCommentImage is absent, id equals
        // R.id.ivCommentImage at the break.
        missingId: {
            id = R.id.btnExpand;
            // Each cast assumes the layout gives this ID to a view of the matching class. A view
            // of another class raises ClassCastException instead of the missing-view error.
            TextView btnExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpand != null) {
                id = R.id.gCenter;
                Guideline gCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (gCenter != null) {
                    id = R.id.ivCommentImage;
                    ImageView ivCommentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivCommentImage != null) {
                        id = R.id.ivProfile;
                        RoundedImageView ivProfile = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivProfile != null) {
                            id = R.id.llAttachments;
                            LinearLayout llAttachments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llAttachments != null) {
                                id = R.id.llLeftActions;
                                LinearLayout llLeftActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llLeftActions != null) {
                                    id = R.id.llRightActions;
                                    LinearLayout llRightActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llRightActions != null) {
                                        id = R.id.tvComment;
                                        TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvComment != null) {
                                            id = R.id.tvInfo;
                                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvInfo != null) {
                                                id = R.id.tvName;
                                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvName != null) {
                                                    id = R.id.tvTime;
                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTime != null) {
                                                        // Reached only when all eleven lookups return
                                                        // non-null.
                                                        return new BlockSocialFeedCommentBinding((ConstraintLayout) rootView, btnExpand, gCenter, ivCommentImage, ivProfile, llAttachments, llLeftActions, llRightActions, tvComment, tvInfo, tvName, tvTime);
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

                break missingId;
            }

            break missingId;
        }

        String missingId2;
        // getResourceName returns the package:type/entry form, so in the example above the message
        // ends with id/ivCommentImage.
        missingId2 = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view therefore fails at bind time, rather than when the
        // field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
