/*
 * Binds fragment_remote_filter, whose ConstraintLayout root is exposed both through getRoot and as
 * filtersCL, next to an expandable filter list and a progress bar. inflate inflates without
 * attaching, adds the view to the parent when asked, and passes it to bind. bind casts the root
 * first, then looks up the two children by ID in order and throws with the first missing ID's
 * resource name.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentRemoteFilterBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the single root it receives.
   */
  public final ConstraintLayout filtersCL;

  public final ExpandableListView filtersList;

  public final ProgressBar loadingProgressBar;

  private FragmentRemoteFilterBinding(final ConstraintLayout rootView, final ConstraintLayout filtersCL,
      final ExpandableListView filtersList, final ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.filtersCL = filtersCL;
    this.filtersList = filtersList;
    this.loadingProgressBar = loadingProgressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRemoteFilterBinding inflate(final LayoutInflater LayoutInflater) {
    return inflate(LayoutInflater, null, false);
  }

  public static FragmentRemoteFilterBinding inflate(final LayoutInflater LayoutInflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach false returns the layout root itself; when attachToParent is true, parent must be
    // non-null.
    final View root = LayoutInflater.inflate(R.layout.fragment_remote_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRemoteFilterBinding bind(final View rootView) {
    int id;
    // Done before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before any ID is checked, and no missing-view message can be produced for it.
    ConstraintLayout filtersCL = (ConstraintLayout) rootView;

    missingId: {
      id = R.id.filters_list;
      // findChildViewById looks only below the root, never at the root itself, so the root cannot
      // satisfy this ID.
      ExpandableListView filtersList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as filtersCL.
      return new FragmentRemoteFilterBinding((ConstraintLayout) rootView, filtersCL, filtersList, loadingProgressBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
