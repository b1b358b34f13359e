/*
 * Wraps the view_player_controls_empty layout, which binds no child views and exposes only its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand it to bind, which
 * checks for null and casts.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewPlayerControlsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewPlayerControlsEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerControlsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerControlsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout itself; a requested attach to parent
    // is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_controls_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerControlsEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewPlayerControlsEmptyBinding((ConstraintLayout) rootView);
  }
}
