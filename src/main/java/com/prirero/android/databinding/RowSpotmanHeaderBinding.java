/*
 * Binds a row_spotman_header row to its ImageView and TextView through typed fields. The inflate
 * overloads and direct calls all build the binding in bind, which throws if either view is
 * missing.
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

public final class RowSpotmanHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private RowSpotmanHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowSpotmanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the row is attached with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static RowSpotmanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spotman_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image is checked before title. If image is missing, id still holds R.id.image when the block
   * is left, and the message names it. rootView must be a RelativeLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static RowSpotmanHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowSpotmanHeaderBinding((RelativeLayout) rootView, image, title);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
