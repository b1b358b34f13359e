/*
 * Holds typed references to the row_video_call_single layout: two FrameLayouts and two TextViews
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up
 * active, name, short_name and video_container in that order. It returns a holder when all four
 * are found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowVideoCallSingleBinding {
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout looked up under R.id.active. bind casts to FrameLayout, so the layout must keep
   * that class under this ID.
   */
  public final FrameLayout active;

  public final TextView name;

  public final TextView shortName;

  public final FrameLayout videoContainer;

  private RowVideoCallSingleBinding(ConstraintLayout rootView, FrameLayout active,
      TextView name, TextView shortName,
      FrameLayout videoContainer) {
    this.rootView = rootView;
    this.active = active;
    this.name = name;
    this.shortName = shortName;
    this.videoContainer = videoContainer;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static RowVideoCallSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null because addView is called on it. The
   * view is still inflated with attachment off, so bind receives the layout's own root.
   */
  public static RowVideoCallSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_video_call_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID before searching. For example, if short_name is missing, active and
   * name are found, id ends at R.id.short_name, and video_container is not searched.
   */
  public static RowVideoCallSingleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.active;
      FrameLayout active = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.short_name;
      TextView shortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Constructed only after all four references were checked non-null. The root is cast rather
      // than looked up.
      return new RowVideoCallSingleBinding((ConstraintLayout) rootView, active, name, shortName,
          videoContainer);
    }
    // Converts the failed ID to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
