/*
 * Binds the fragment_list_nav layout to typed fields: a swipe-to-refresh root around a
 * RecyclerView list, a button row, an included header-filters layout, a loading indicator and a
 * toolbar container. inflate creates the tree, and bind finds the children by ID in a fixed order,
 * throwing with the first missing ID's resource name. The included header is wrapped as its own
 * HeaderFiltersBinding.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prirero.android.R;

import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_list_nav. rootView and swipeRefreshLayout are the same
 * SwipeRefreshLayout. The toolbar is a FrameLayout, not a Toolbar.
 */
public final class FragmentListNavBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final HeaderFiltersBinding headerFiltersContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentListNavBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull HeaderFiltersBinding headerFiltersContainer, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.headerFiltersContainer = headerFiltersContainer;
    this.list = list;
    this.loadingProgressBar = loadingProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public SwipeRefreshLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_list_nav, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNavBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, a layout without a list view reaches the throw with id equal to R.id.list.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.header_filters_container;
      View headerFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerFiltersContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before list, loading_progressBar
      // and toolbar are checked.
      HeaderFiltersBinding binding_headerFiltersContainer = HeaderFiltersBinding.bind(headerFiltersContainer);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root view doubles as the swipe-to-refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // A root that is not a SwipeRefreshLayout has already failed on the cast above with
      // ClassCastException, before toolbar is looked up.
      id = R.id.toolbar;
      // R.id.toolbar must resolve to a FrameLayout or a subclass of it; any other class fails the
      // assignment with ClassCastException.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentListNavBinding((SwipeRefreshLayout) rootView, buttonContainer,
          binding_headerFiltersContainer, list, loadingProgressBar, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
