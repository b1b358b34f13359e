/*
 * Holds typed references to the row_text_api layout's root ConstraintLayout, two text views for
 * body and subtitle, an image and a title. inflate builds the tree and delegates to bind. bind
 * finds each child by ID and builds the holder only when all four are present, and otherwise
 * throws a NullPointerException naming the first absent ID.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowTextApiBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  public final ImageView imagePlace;

  public final TextView subtitle;

  public final TextView title;

  private RowTextApiBinding(ConstraintLayout rootView, TextView body,
      ImageView imagePlace, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.imagePlace = imagePlace;
    this.subtitle = subtitle;
    this.title = title;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static RowTextApiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowTextApiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Whether the row joins the parent is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.row_text_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowTextApiBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order body, image_place, subtitle, title. The first null result skips
      // the rest, so at most one missing ID is ever reported.
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_place;
      ImageView imagePlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlace == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-ID error.
      return new RowTextApiBinding((ConstraintLayout) rootView, body, imagePlace, subtitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
