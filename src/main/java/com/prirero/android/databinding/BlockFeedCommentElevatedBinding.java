/*
 * Wraps the block_feed_comment_elevated layout, whose CardView root has no child views bound by
 * ID. inflate builds the view and passes it to bind, which only null-checks the root and casts it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;

public final class BlockFeedCommentElevatedBinding {
  private final CardView rootView;

  public final View getRoot() {
    return this.getRootView();
  }

  private BlockFeedCommentElevatedBinding(CardView rootView) {
    this.rootView = rootView;
  }

  public final CardView getRootView() {
    return this.rootView;
  }

  public static BlockFeedCommentElevatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockFeedCommentElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params but returns the inflated root rather than
    // parent. The root is then added by hand, so parent must be non-null when attachToParent is
    // true.
    View view = inflater.inflate(R.layout.block_feed_comment_elevated, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockFeedCommentElevatedBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    } else {
      return new BlockFeedCommentElevatedBinding((CardView)rootView);
    }
  }
}
