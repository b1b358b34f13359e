/*
 * Wraps the block_topic_elevated layout, whose CardView root exposes no child views. inflate
 * creates the view and hands it to bind, which null-checks the root and casts it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;

public final class BlockFeedTopicElevatedBinding {
  private final CardView rootView;

  public final View getRoot() {
    return this.getRootView();
  }

  private BlockFeedTopicElevatedBinding(CardView rootView) {
    this.rootView = rootView;
  }

  public final CardView getRootView() {
    return this.rootView;
  }

  public static BlockFeedTopicElevatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockFeedTopicElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the inflated root, not parent, is
    // returned. Attaching is done by hand, so parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.block_feed_topic_elevated, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockFeedTopicElevatedBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    } else {
      return new BlockFeedTopicElevatedBinding((CardView)rootView);
    }
  }
}
