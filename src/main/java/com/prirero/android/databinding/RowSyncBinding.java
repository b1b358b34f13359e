/*
 * Holds typed references to the views of the row_sync layout: a divider, an image, a title and the
 * root ConstraintLayout. inflate creates the tree and hands it to bind. bind resolves each child
 * by ID in a fixed order and throws a NullPointerException naming the first ID it cannot find.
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

public final class RowSyncBinding {
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind accepts any view class under this ID without a cast.
   */
  public final View horizontalDivider;

  public final ImageView image;

  /**
   * Same object as rootView, so nothing is looked up for it.
   */
  public final ConstraintLayout relativeLayout;

  public final TextView title;

  private RowSyncBinding(ConstraintLayout rootView, View horizontalDivider,
      ImageView image, ConstraintLayout relativeLayout, TextView title) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static RowSyncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowSyncBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_sync, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The
    // one-argument inflate passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowSyncBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowSyncBinding((ConstraintLayout) rootView, horizontalDivider, image, relativeLayout,
          title);
    }
    // id still holds the ID whose lookup failed. For example, if the image is absent, the message
    // names R.id.image's resource, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
