/*
 * Holds typed references to the child views of the block_feed_topic layout. Its ConstraintLayout
 * root is also exposed a second time as tvMainLayout. inflate builds the view tree and hands it to
 * bind. bind looks up nineteen children by ID in a fixed order and calls the private constructor
 * only when every one is found. The first view missing in that order ends the chain, and its name
 * is reported in a NullPointerException. Every field is final and set once in the constructor.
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

public final class BlockFeedTopicBinding {
  /**
   * Same instance as tvMainLayout, because bind passes the single root view for both.
   */
  private final ConstraintLayout rootView;

  public final TextView btnExpand;

  /**
   * Looked up as a plain View with no cast, so any widget type carrying this ID satisfies bind.
   * The same holds for moderatorBarBlockLineSeparator.
   */
  public final View footerBlockLineSeparator;

  public final Guideline gCenter;

  public final ImageView ivContextualMenu;

  public final ImageView ivImage;

  public final ImageView ivSupplementary;

  public final LinearLayout llAttachments;

  public final LinearLayout llFooterBlock;

  public final LinearLayout llInnerBlocks;

  public final LinearLayout llLeftActions;

  public final LinearLayout llModeratorFooter;

  public final LinearLayout llRightActions;

  public final View moderatorBarBlockLineSeparator;

  public final PlayerView pvVideo;

  public final ConstraintLayout rlImage;

  public final TextView tvDescription;

  /**
   * Not found by ID: bind stores the root itself here, so this field and getRootView return the
   * same object.
   */
  public final ConstraintLayout tvMainLayout;

  public final TextView tvSupplementary;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Returns the same object as getRootView and tvMainLayout, typed as a plain View.
   */
  public final View getRoot() {
    return this.getRootView();
  }

  /**
   * Private, so the only instances are those bind creates after it has checked every required view
   * for null. The root arrives twice, as rootView and as tvMainLayout.
   */
  private BlockFeedTopicBinding(ConstraintLayout rootView, TextView btnExpand, View footerBlockLineSeparator, Guideline gCenter, ImageView ivContextualMenu, ImageView ivImage, ImageView ivSupplementary, LinearLayout llAttachments, LinearLayout llFooterBlock, LinearLayout llInnerBlocks, LinearLayout llLeftActions, LinearLayout llModeratorFooter, LinearLayout llRightActions, View moderatorBarBlockLineSeparator, PlayerView pvVideo, ConstraintLayout rlImage, TextView tvDescription, ConstraintLayout tvMainLayout, TextView tvSupplementary, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.footerBlockLineSeparator = footerBlockLineSeparator;
    this.gCenter = gCenter;
    this.ivContextualMenu = ivContextualMenu;
    this.ivImage = ivImage;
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
    this.tvDescription = tvDescription;
    this.tvMainLayout = tvMainLayout;
    this.tvSupplementary = tvSupplementary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public final ConstraintLayout getRootView() {
    return this.rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, and nothing is attached.
   */
  public static BlockFeedTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockFeedTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the source of layout params but returns the inflated root rather than
    // parent. The addView below attaches it, so parent must be non-null when attachToParent is
    // true.
    View view = inflater.inflate(R.layout.block_feed_topic, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockFeedTopicBinding bind(View rootView) {
    // id is reassigned before each lookup, so it always names the view being searched for when a
    // null result drops out of the chain. For example, if btnExpand through llRightActions are
    // found but moderatorBarBlockLineSeparator is missing, id is
    // R.id.moderatorBarBlockLineSeparator, and pvVideo and the later views are never looked up.
    int id = R.id.btnExpand;
    // findChildViewById searches inside the root's children, not the root itself. Each result is
    // cast to its declared widget type, so a view with the right ID but a different class fails
    // with ClassCastException instead of the null path.
    TextView btnExpand = (TextView)ViewBindings.findChildViewById(rootView, R.id.btnExpand);
    if (btnExpand != null) {
      id = R.id.footerBlockLineSeparator;
      View footerBlockLineSeparator = ViewBindings.findChildViewById(rootView, R.id.footerBlockLineSeparator);
      if (footerBlockLineSeparator != null) {
        id = R.id.gCenter;
        Guideline gCenter = (Guideline)ViewBindings.findChildViewById(rootView, R.id.gCenter);
        if (gCenter != null) {
          id = R.id.ivContextualMenu;
          ImageView ivContextualMenu = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivContextualMenu);
          if (ivContextualMenu != null) {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (ivImage != null) {
              id = R.id.ivSupplementary;
              ImageView ivSupplementary = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivSupplementary);
              if (ivSupplementary != null) {
                id = R.id.llAttachments;
                LinearLayout llAttachments = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llAttachments);
                if (llAttachments != null) {
                  id = R.id.llFooterBlock;
                  LinearLayout llFooterBlock = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llFooterBlock);
                  if (llFooterBlock != null) {
                    id = R.id.llInnerBlocks;
                    LinearLayout llInnerBlocks = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llInnerBlocks);
                    if (llInnerBlocks != null) {
                      id = R.id.llLeftActions;
                      LinearLayout llLeftActions = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llLeftActions);
                      if (llLeftActions != null) {
                        id = R.id.llModeratorFooter;
                        LinearLayout llModeratorFooter = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llModeratorFooter);
                        if (llModeratorFooter != null) {
                          id = R.id.llRightActions;
                          LinearLayout llRightActions = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llRightActions);
                          if (llRightActions != null) {
                            id = R.id.moderatorBarBlockLineSeparator;
                            View moderatorBarBlockLineSeparator = ViewBindings.findChildViewById(rootView, R.id.moderatorBarBlockLineSeparator);
                            if (moderatorBarBlockLineSeparator != null) {
                              id = R.id.pvVideo;
                              PlayerView pvVideo = (PlayerView)ViewBindings.findChildViewById(rootView, R.id.pvVideo);
                              if (pvVideo != null) {
                                id = R.id.rlImage;
                                ConstraintLayout rlImage = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.rlImage);
                                if (rlImage != null) {
                                  id = R.id.tvDescription;
                                  TextView tvDescription = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                                  if (tvDescription != null) {
                                    // The root view doubles as tvMainLayout
                                    ConstraintLayout tvMainLayout = (ConstraintLayout)rootView;
                                    // Lookups resume after the root cast, for the last three text
                                    // views.
                                    id = R.id.tvSupplementary;
                                    TextView tvSupplementary = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvSupplementary);
                                    if (tvSupplementary != null) {
                                      id = R.id.tvTime;
                                      TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                      if (tvTime != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                        if (tvTitle != null) {
                                          // Reached only when all nineteen lookups succeed.
                                          // tvMainLayout fills both the root slot and the
                                          // tvMainLayout slot.
                                          return new BlockFeedTopicBinding(tvMainLayout, btnExpand, footerBlockLineSeparator, gCenter, ivContextualMenu, ivImage, ivSupplementary, llAttachments, llFooterBlock, llInnerBlocks, llLeftActions, llModeratorFooter, llRightActions, moderatorBarBlockLineSeparator, pvVideo, rlImage, tvDescription, tvMainLayout, tvSupplementary, tvTime, tvTitle);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only after some lookup returned null. Because the chain stops at the first miss, the
    // message names only the earliest missing view in lookup order, even when several are absent.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
