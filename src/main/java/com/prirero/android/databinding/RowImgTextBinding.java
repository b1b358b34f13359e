/*
 * Wraps the row_img_text layout: a RelativeLayout root with an image, an arrow image and a title.
 * Either inflate overload inflates the layout and calls bind. bind looks the three views up by id
 * and throws a NullPointerException naming the first that is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowImgTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView title;

  private RowImgTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageArrow = imageArrow;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.row_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImgTextBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run image, image_arrow, title. For example, if the arrow is missing, id holds
    // R.id.image_arrow, title is never searched, and the message names image_arrow.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, else ClassCastException.
      return new RowImgTextBinding((RelativeLayout) rootView, image, imageArrow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
