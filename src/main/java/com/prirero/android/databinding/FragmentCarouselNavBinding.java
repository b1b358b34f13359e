/*
 * Binds the fragment_carousel_nav layout to final fields: a RelativeLayout root holding a
 * ViewPager, a CirclePageIndicator, a ProgressBar and container views. inflate creates the tree
 * and hands its root to bind. bind finds six children by ID in a fixed order and builds the
 * binding only if all are present; otherwise it throws, naming the first missing ID. The root is
 * cast to RelativeLayout at construction and is not exposed under a second field.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.prirero.android.R;
import com.viewpagerindicator.CirclePageIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentCarouselNavBinding implements ViewBinding {
  /**
   * Returned by getRoot(); no other field refers to the root in this binding.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CirclePageIndicator circlesIndicator;

  @NonNull
  public final FrameLayout containerWithSpinner;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ViewPager pager;

  /**
   * Typed as LinearLayout, so whatever is placed under R.id.toolbar must be a LinearLayout or
   * subclass; other classes fail the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Called only from bind; stores each view as given.
   */
  private FragmentCarouselNavBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull CirclePageIndicator circlesIndicator,
      @NonNull FrameLayout containerWithSpinner,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull ViewPager pager,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.circlesIndicator = circlesIndicator;
    this.containerWithSpinner = containerWithSpinner;
    this.loadingProgressBar = loadingProgressBar;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's own root. When attachToParent is true,
    // the addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_carousel_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarouselNavBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it below.
    int id;
    // The order is button_container, circles_indicator, container_with_spinner,
    // loading_progressBar, pager, toolbar, with id set before each lookup. A missing pager leaves
    // id = R.id.pager after four successful lookups, and toolbar is never searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.circles_indicator;
      // The assignment casts to CirclePageIndicator, so a different view class under this ID
      // throws ClassCastException here rather than taking the missing-view path.
      CirclePageIndicator circlesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlesIndicator == null) {
        break missingId;
      }

      id = R.id.container_with_spinner;
      FrameLayout containerWithSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerWithSpinner == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only now, after all six lookups, so a root that is not a RelativeLayout
      // is found out last.
      return new FragmentCarouselNavBinding((RelativeLayout) rootView, buttonContainer,
          circlesIndicator, containerWithSpinner, loadingProgressBar, pager, toolbar);
    }
    // getResourceName yields the package:id/entry form, so the message names, say,
    // loading_progressBar instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
