/*
 * Exposes the views of the row_person layout: a rounded image, an arrow image, the position,
 * subtitle and title texts, and the ConstraintLayout root under a second name. bind resolves the
 * five children in order and throws, naming the first id it cannot find. The container needs no
 * lookup, and inflate only creates the row and delegates to bind.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowPersonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView position;

  /**
   * Same object as rootView, so changes made through this field and through getRootLayout affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout rowPersonContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  private RowPersonBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView imageArrow, @NonNull TextView position,
      @NonNull ConstraintLayout rowPersonContainer, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageArrow = imageArrow;
    this.position = position;
    this.rowPersonContainer = rowPersonContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false keeps its layout parameters and returns the row root. A
    // true attachToParent adds the row afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPersonBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up so the error can name it; the container step leaves it
    // unchanged because that step cannot fail.
    int id;
    missingId: {
      id = R.id.image;
      // The cast demands a RoundedImageView at this id; another view type throws
      // ClassCastException instead of the missing-view exception.
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_arrow);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        break missingId;
      }

      // The root view itself is the row container.
      ConstraintLayout rowPersonContainer = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new RowPersonBinding((ConstraintLayout) rootView, image, imageArrow, position,
          rowPersonContainer, subtitle, title);
    }
    // For example, if position is absent, id is R.id.position here and the message ends with the
    // resource name for position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
