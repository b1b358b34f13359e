/*
 * Wraps the block_list_elevated layout, whose only bound view is its CardView root. inflate builds
 * the view and passes it to bind, which checks for null and casts.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;

public final class BlockListElevatedBinding {
  @NonNull
  private final CardView rootView;

  private BlockListElevatedBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static BlockListElevatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockListElevatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here. The view is added to it below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.block_list_elevated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockListElevatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new BlockListElevatedBinding((CardView) rootView);
  }
}
