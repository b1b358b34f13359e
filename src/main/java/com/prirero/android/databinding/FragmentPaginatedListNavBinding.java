/*
 * Wraps the inflated fragment_paginated_list_nav layout in a holder with typed references to its
 * list, progress bar, swipe-refresh layout and a nested binding for the no-data placeholder. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order and stops at the
 * first one that is absent, throwing with that ID's resource name. When all are found, bind builds
 * the immutable holder through the private constructor, and getRoot returns the layout's top view
 * for the fragment to use.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.prirero.android.R;

import android.widget.FrameLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentPaginatedListNavBinding {
  private final FrameLayout rootView;

  public final RecyclerView list;

  public final ProgressBar loadingProgressBar;

  /**
   * Held as a nested binding rather than a raw View; bind wraps the found placeholder view with
   * NoDataPlaceholderBinding.bind.
   */
  public final NoDataPlaceholderBinding noDataLayout;

  public final SwipeRefreshLayout refreshLayout;

  private FragmentPaginatedListNavBinding(final FrameLayout rootView, final RecyclerView list,
      final ProgressBar loadingProgressBar, final NoDataPlaceholderBinding noDataLayout,
      final SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.loadingProgressBar = loadingProgressBar;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaginatedListNavBinding inflate(final LayoutInflater LayoutInflater) {
    return inflate(LayoutInflater, null, false);
  }

  public static FragmentPaginatedListNavBinding inflate(final LayoutInflater LayoutInflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and makes
    // inflate return the layout's own top view rather than the parent; adding it to the parent is
    // done separately below.
    final View root = LayoutInflater.inflate(R.layout.fragment_paginated_list_nav, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaginatedListNavBinding bind(final View rootView) {
    // id is set before each lookup, so after a break it names exactly the view that was absent;
    // e.g. if list is found but loading_progressBar is not, the message names loading_progressBar.
    int id;
    missingId: {
      id = R.id.list;
      // View.findViewById also matches rootView itself, not only its descendants, unlike
      // ViewBindings.findChildViewById used by the other bindings here.
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataPlaceholderBinding binding_noDataLayout = NoDataPlaceholderBinding.bind(noDataLayout);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even after all
      // children were found.
      return new FragmentPaginatedListNavBinding((FrameLayout) rootView, list, loadingProgressBar, binding_noDataLayout, refreshLayout);
    }
    // getResourceName yields the package:type/entry form of the ID, which is appended to a fixed
    // prefix; the exception is a NullPointerException even though nothing null was dereferenced.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
