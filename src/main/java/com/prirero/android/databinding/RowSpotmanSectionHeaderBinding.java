/*
 * Holds typed references to the views of the row_spotman_section_header layout: the root
 * ConstraintLayout and a title TextView. inflate builds the view tree and passes its root to bind.
 * bind looks up the title by ID and either returns a new holder or throws a NullPointerException
 * naming the missing ID. The constructor is private, so instances come only from inflate or bind.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowSpotmanSectionHeaderBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view without
   * a lookup.
   */
  public final ConstraintLayout linearLayout2;

  public final TextView title;

  private RowSpotmanSectionHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout linearLayout2, TextView title) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.title = title;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static RowSpotmanSectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowSpotmanSectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so the inflated layout's own
    // root is what reaches bind.
    View root = inflater.inflate(R.layout.row_spotman_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSpotmanSectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowSpotmanSectionHeaderBinding((ConstraintLayout) rootView, linearLayout2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the title lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
