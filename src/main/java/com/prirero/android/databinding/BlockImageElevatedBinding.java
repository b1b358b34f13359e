/*
 * Wraps the block_image_elevated layout, a CardView root with no child views bound. inflate
 * creates the view and bind null-checks and casts the root.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;

public final class BlockImageElevatedBinding {
  private final CardView rootView;

  public final View getRoot() {
    return this.getRootView();
  }

  private BlockImageElevatedBinding(CardView rootView) {
    this.rootView = rootView;
  }

  public final CardView getRootView() {
    return this.rootView;
  }

  public static BlockImageElevatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockImageElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params yet returns the inflated root. Attaching is manual,
    // so parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.block_image_elevated, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockImageElevatedBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    } else {
      return new BlockImageElevatedBinding((CardView)rootView);
    }
  }
}
