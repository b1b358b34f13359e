/*
 * Holds typed references to nine child views of the block_feed_inline layout, under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID and calls the private constructor only when all nine are found. The first view that
 * is missing stops the chain and is named in a NullPointerException. All fields are final and are
 * set once, so a binding always refers to the views it was built from.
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
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BlockFeedInlineBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCommentImage;

  public final RoundedImageView ivProfile;

  public final LinearLayout llActions;

  public final LinearLayout llInnerBlocks;

  public final ImageView playFullScreenVideo;

  public final ConstraintLayout rlImage;

  public final TextView tvComment;

  public final TextView tvName;

  public final TextView tvTime;

  /**
   * Returns the same object as getRootView, typed as a plain View.
   */
  public final View getRoot() {
    return this.getRootView();
  }

  private BlockFeedInlineBinding(ConstraintLayout rootView, ImageView ivCommentImage, RoundedImageView ivProfile, LinearLayout llActions, LinearLayout llInnerBlocks, ImageView playFullScreenVideo, ConstraintLayout rlImage, TextView tvComment, TextView tvName, TextView tvTime) {
    this.rootView = rootView;
    this.ivCommentImage = ivCommentImage;
    this.ivProfile = ivProfile;
    this.llActions = llActions;
    this.llInnerBlocks = llInnerBlocks;
    this.playFullScreenVideo = playFullScreenVideo;
    this.rlImage = rlImage;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public final ConstraintLayout getRootView() {
    return this.rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, and nothing is attached.
   */
  public static BlockFeedInlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockFeedInlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the source of layout params but returns the inflated root instead of
    // parent. The addView below attaches it, so parent must be non-null when attachToParent is
    // true.
    View view = inflater.inflate(R.layout.block_feed_inline, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockFeedInlineBinding bind(View rootView) {
    // id always holds the ID of the lookup in progress, so a null result falls through to the
    // throw with that ID. For example, if ivCommentImage is found but ivProfile is not, id is
    // R.id.ivProfile, and llActions and the later views are never looked up.
    int id = R.id.ivCommentImage;
    ImageView ivCommentImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivCommentImage);
    if (ivCommentImage != null) {
      id = R.id.ivProfile;
      RoundedImageView ivProfile = (RoundedImageView)ViewBindings.findChildViewById(rootView, R.id.ivProfile);
      if (ivProfile != null) {
        id = R.id.llActions;
        LinearLayout llActions = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llActions);
        if (llActions != null) {
          id = R.id.llInnerBlocks;
          LinearLayout llInnerBlocks = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llInnerBlocks);
          if (llInnerBlocks != null) {
            id = R.id.playFullScreenVideo;
            ImageView playFullScreenVideo = (ImageView)ViewBindings.findChildViewById(rootView, R.id.playFullScreenVideo);
            if (playFullScreenVideo != null) {
              id = R.id.rlImage;
              ConstraintLayout rlImage = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.rlImage);
              if (rlImage != null) {
                id = R.id.tvComment;
                TextView tvComment = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvComment);
                if (tvComment != null) {
                  id = R.id.tvName;
                  TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvName);
                  if (tvName != null) {
                    id = R.id.tvTime;
                    TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTime);
                    if (tvTime != null) {
                      // Reached only when all nine lookups succeed. The root is cast to
                      // ConstraintLayout, so any other root type fails here with
                      // ClassCastException.
                      return new BlockFeedInlineBinding((ConstraintLayout)rootView, ivCommentImage, ivProfile, llActions, llInnerBlocks, playFullScreenVideo, rlImage, tvComment, tvName, tvTime);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName turns the ID of the first missing view into its full resource name for the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
