/*
 * Binds a row_spotman_profile row with a RelativeLayout root to five typed child-view fields:
 * background image, overlay, RoundedImageView, subtitle and title. A binding is produced only by
 * bind, reached directly or through the inflate overloads. bind verifies each child in turn and
 * throws instead of returning a binding with a missing view.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowSpotmanProfileBinding {
  /**
   * Root of the row, exposed through getRootLayout and getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after it has checked every argument for null.
   */
  private RowSpotmanProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View backgroundOverlay,
      @NonNull RoundedImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundOverlay = backgroundOverlay;
    this.image = image;
    this.subtitle = subtitle;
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
  public static RowSpotmanProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether addView attaches the row after inflation, and true requires a
   * non-null parent. The inflater always gets attachToRoot false, so the row is never added twice.
   */
  @NonNull
  public static RowSpotmanProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spotman_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups below fixes which id is reported when several views are missing: the
   * first one in this order wins. rootView must be a RelativeLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static RowSpotmanProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new RowSpotmanProfileBinding((RelativeLayout) rootView, backgroundImage,
          backgroundOverlay, image, subtitle, title);
    }
    // For example, a layout without backgroundOverlay breaks out with id equal to
    // R.id.backgroundOverlay, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
