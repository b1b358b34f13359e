/*
 * Binds a feed comment layout and exposes 21 public views, covering profile, name, info and
 * comment text, image and video media, attachment and inner-block containers, action rows, a
 * moderator footer, separators and a center guideline. bind looks up twenty of them by id in a
 * fixed order and uses the root itself for tvMainLayout. One absent child stops the whole binding
 * with a NullPointerException naming it. Both inflate methods build the view tree and pass it to
 * bind, so each path yields either a complete binding or an exception.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * BlockFeedCommentBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class BlockFeedCommentBinding {
    /**
     * Root of the layout; tvMainLayout is the same instance, since bind passes the cast root for
     * both.
     */
    private final ConstraintLayout rootView;

    /**
     * The view with ID btnExpand.
     */
    public final TextView btnExpand;

    /**
     * The view with ID footerBlockLineSeparator.
     */
    public final View footerBlockLineSeparator;

    /**
     * The view with ID gCenter.
     */
    public final Guideline gCenter;

    /**
     * The view with ID ivContextualMenu.
     */
    public final ImageView ivContextualMenu;

    /**
     * The view with ID ivImage.
     */
    public final ImageView ivImage;

    /**
     * The view with ID ivProfile.
     */
    public final RoundedImageView ivProfile;

    /**
     * The view with ID ivSupplementary.
     */
    public final ImageView ivSupplementary;

    /**
     * The view with ID llAttachments.
     */
    public final LinearLayout llAttachments;

    /**
     * The view with ID llFooterBlock.
     */
    public final LinearLayout llFooterBlock;

    /**
     * The view with ID llInnerBlocks.
     */
    public final LinearLayout llInnerBlocks;

    /**
     * The view with ID llLeftActions.
     */
    public final LinearLayout llLeftActions;

    /**
     * The view with ID llModeratorFooter.
     */
    public final LinearLayout llModeratorFooter;

    /**
     * The view with ID llRightActions.
     */
    public final LinearLayout llRightActions;

    /**
     * The view with ID moderatorBarBlockLineSeparator.
     */
    public final View moderatorBarBlockLineSeparator;

    /**
     * The view with ID pvVideo.
     */
    public final PlayerView pvVideo;

    /**
     * The view with ID rlImage.
     */
    public final ConstraintLayout rlImage;

    /**
     * The view with ID tvComment.
     */
    public final TextView tvComment;

    /**
     * The view with ID tvInfo.
     */
    public final TextView tvInfo;

    /**
     * The root view of the layout.
     */
    public final ConstraintLayout tvMainLayout;

    /**
     * The view with ID tvName.
     */
    public final TextView tvName;

    /**
     * The view with ID tvSupplementary.
     */
    public final TextView tvSupplementary;

    /**
     * Same root as getRootView, typed as a plain View instead of ConstraintLayout.
     */
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Private, so instances come only from bind, which has checked all twenty looked-up views for
     * null; the argument order must match the call at the end of bind, since many parameters share
     * a type and a swap would not be caught at compile time.
     */
    private BlockFeedCommentBinding(ConstraintLayout rootView, TextView btnExpand,
            View footerBlockLineSeparator, Guideline gCenter, ImageView ivContextualMenu,
            ImageView ivImage, RoundedImageView ivProfile, ImageView ivSupplementary,
            LinearLayout llAttachments, LinearLayout llFooterBlock, LinearLayout llInnerBlocks,
            LinearLayout llLeftActions, LinearLayout llModeratorFooter, LinearLayout llRightActions,
            View moderatorBarBlockLineSeparator, PlayerView pvVideo, ConstraintLayout rlImage,
            TextView tvComment, TextView tvInfo, ConstraintLayout tvMainLayout, TextView tvName,
            TextView tvSupplementary) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.footerBlockLineSeparator = footerBlockLineSeparator;
        this.gCenter = gCenter;
        this.ivContextualMenu = ivContextualMenu;
        this.ivImage = ivImage;
        this.ivProfile = ivProfile;
        this.ivSupplementary = ivSupplementary;
        this.llAttachments = llAttachments;
        this.llFooterBlock = llFooterBlock;
        this.llInnerBlocks = llInnerBlocks;
        this.llLeftActions = llLeftActions;
        this.llModeratorFooter = llModeratorFooter;
        this.llRightActions = llRightActions;
        this.moderatorBarBlockLineSeparator = moderatorBarBlockLineSeparator;
        this.pvVideo = pvVideo;
        this.rlImage = rlImage;
        this.tvComment = tvComment;
        this.tvInfo = tvInfo;
        this.tvMainLayout = tvMainLayout;
        this.tvName = tvName;
        this.tvSupplementary = tvSupplementary;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and false, leaving the root unattached and without parent
     * layout params.
     */
    public static BlockFeedCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlockFeedCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the root is added once below only when
        // asked, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.block_feed_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockFeedCommentBinding bind(View rootView) {
        int id;
        // id is set before each lookup and left unchanged on a null result, so the message names
        // the first absent view in this order; e.g. if both tvComment and tvName are absent, only
        // tvComment is reported.
        missingId: {
            id = R.id.btnExpand;
            TextView btnExpand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExpand == null) {
                break missingId;
            }

            id = R.id.footerBlockLineSeparator;
            // The separator is kept as a plain View with no cast, so any view type under this id
            // is accepted; only absence fails.
            View footerBlockLineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (footerBlockLineSeparator == null) {
                break missingId;
            }

            id = R.id.gCenter;
            // A view of another type under gCenter throws ClassCastException here, not the
            // NullPointerException used for an absent view.
            Guideline gCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (gCenter == null) {
                break missingId;
            }

            id = R.id.ivContextualMenu;
            ImageView ivContextualMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContextualMenu == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            // The cast requires a RoundedImageView at ivProfile; a plain ImageView there would
            // throw ClassCastException.
            RoundedImageView ivProfile = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ivSupplementary;
            ImageView ivSupplementary = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSupplementary == null) {
                break missingId;
            }

            id = R.id.llAttachments;
            LinearLayout llAttachments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAttachments == null) {
                break missingId;
            }

            id = R.id.llFooterBlock;
            LinearLayout llFooterBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFooterBlock == null) {
                break missingId;
            }

            id = R.id.llInnerBlocks;
            LinearLayout llInnerBlocks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInnerBlocks == null) {
                break missingId;
            }

            id = R.id.llLeftActions;
            LinearLayout llLeftActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeftActions == null) {
                break missingId;
            }

            id = R.id.llModeratorFooter;
            LinearLayout llModeratorFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llModeratorFooter == null) {
                break missingId;
            }

            id = R.id.llRightActions;
            LinearLayout llRightActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRightActions == null) {
                break missingId;
            }

            id = R.id.moderatorBarBlockLineSeparator;
            // Like footerBlockLineSeparator, taken as a plain View with no cast.
            View moderatorBarBlockLineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (moderatorBarBlockLineSeparator == null) {
                break missingId;
            }

            id = R.id.pvVideo;
            PlayerView pvVideo = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (pvVideo == null) {
                break missingId;
            }

            id = R.id.rlImage;
            // rlImage must be a ConstraintLayout for this cast to succeed.
            ConstraintLayout rlImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // tvMainLayout is the root itself, so it needs no lookup and id is not changed here;
            // the next step sets id before looking up tvName, so reporting stays correct.
            ConstraintLayout tvMainLayout = (ConstraintLayout) rootView;

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSupplementary;
            TextView tvSupplementary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupplementary == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the root is cast here and passed both
            // as rootView and as tvMainLayout.
            return new BlockFeedCommentBinding((ConstraintLayout) rootView, btnExpand,
                    footerBlockLineSeparator, gCenter, ivContextualMenu, ivImage, ivProfile,
                    ivSupplementary, llAttachments, llFooterBlock, llInnerBlocks, llLeftActions,
                    llModeratorFooter, llRightActions, moderatorBarBlockLineSeparator, pvVideo, rlImage,
                    tvComment, tvInfo, tvMainLayout, tvName, tvSupplementary);
        }
        // getResourceName maps the int id to its package:type/entry form, so an absent
        // llAttachments yields a message ending in id/llAttachments.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
