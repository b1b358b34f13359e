/*
 * Holds typed references to the row_video_call_pax layout: an image and two text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves
 * pax_img, pax_name and pax_name_img in that order and builds the holder only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID that was absent.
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

public final class RowVideoCallPaxBinding {
  private final ConstraintLayout rootView;

  public final ImageView paxImg;

  public final TextView paxName;

  public final TextView paxNameImg;

  private RowVideoCallPaxBinding(ConstraintLayout rootView, ImageView paxImg,
      TextView paxName, TextView paxNameImg) {
    this.rootView = rootView;
    this.paxImg = paxImg;
    this.paxName = paxName;
    this.paxNameImg = paxNameImg;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add the root to a container itself.
   */
  public static RowVideoCallPaxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowVideoCallPaxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_video_call_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view containing these IDs, whether it came from inflate or from an existing
   * tree.
   */
  public static RowVideoCallPaxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pax_img;
      ImageView paxImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paxImg == null) {
        break missingId;
      }

      id = R.id.pax_name;
      // Two separate TextViews are required here. If pax_name is present but pax_name_img is
      // missing, the error names pax_name_img.
      TextView paxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paxName == null) {
        break missingId;
      }

      id = R.id.pax_name_img;
      TextView paxNameImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paxNameImg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after the children were
      // found.
      return new RowVideoCallPaxBinding((ConstraintLayout) rootView, paxImg, paxName, paxNameImg);
    }
    // id holds the last ID attempted, which is exactly the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
