/*
 * Wraps the segmentedcontrol_toolbar layout, whose root is itself a TabLayout, so getRoot and the
 * segmentedControl field return the same view. The inflate overloads inflate the layout and hand
 * the result to bind, which only checks for null and casts.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import com.google.android.material.tabs.TabLayout;

public final class SegmentedcontrolToolbarBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout segmentedControl;

  private SegmentedcontrolToolbarBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout segmentedControl) {
    this.rootView = rootView;
    this.segmentedControl = segmentedControl;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedcontrolToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedcontrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TabLayout itself is returned; attaching to parent, which
    // must then be non-null, happens explicitly below.
    View root = inflater.inflate(R.layout.segmentedcontrol_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedcontrolToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the segmented control is the root, and a root of another type throws
    // ClassCastException here.
    TabLayout segmentedControl = (TabLayout) rootView;

    return new SegmentedcontrolToolbarBinding((TabLayout) rootView, segmentedControl);
  }
}
