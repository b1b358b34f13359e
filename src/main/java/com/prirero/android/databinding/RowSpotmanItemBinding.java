/*
 * Binds a row_spotman_item row, whose root is a ConstraintLayout, to typed fields for its badge,
 * divider, image and two text views. The relativeLayout field is not a separate child: bind
 * assigns the root itself to it, so getRootLayout and relativeLayout return the same object. As in
 * the other bindings, bind either finds all the searched children or throws on the first missing
 * one.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowSpotmanItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, set from the root in bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and it passes the root view twice, once as rootView and once as
   * relativeLayout.
   */
  private RowSpotmanItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull View horizontalDivider, @NonNull ImageView image,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.horizontalDivider = horizontalDivider;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowSpotmanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated unattached and then added to the parent only when attachToParent is true.
   * That case needs a non-null parent.
   */
  @NonNull
  public static RowSpotmanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spotman_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * badge, horizontalDivider and image are looked up first, each with id set beforehand so that a
   * failure reports the correct id.
   */
  @NonNull
  public static RowSpotmanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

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

      // The root is cast rather than searched, because findChildViewById looks only below
      // rootView. There is no null check here, and id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException at this line.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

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

      return new RowSpotmanItemBinding(relativeLayout, badge, horizontalDivider, image,
          relativeLayout, subtitle, title);
    }
    // For example, if subtitle is absent, id holds R.id.subtitle here, and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
