/*
 * Wraps the feed_admin_button view tree, a LinearLayout root with an image and a label, in final
 * fields. inflate builds the tree from the layout resource and passes it to bind; bind can also
 * wrap an existing tree. bind returns an instance only when both children are found and throws
 * otherwise.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FeedAdminButtonBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to LinearLayout only after both
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedModeratorActionImage;

  @NonNull
  public final TextView feedModeratorActionLabel;

  private FeedAdminButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedModeratorActionImage, @NonNull TextView feedModeratorActionLabel) {
    this.rootView = rootView;
    this.feedModeratorActionImage = feedModeratorActionImage;
    this.feedModeratorActionLabel = feedModeratorActionLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedAdminButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached, so the parent only supplies layout params. It is added to the
   * parent only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FeedAdminButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_admin_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedAdminButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    // The image is looked up before the label. If both are missing, only feedModeratorActionImage
    // is named, because the first break ends the block.
    missingId: {
      id = R.id.feedModeratorActionImage;
      // A view under this id that is not an ImageView throws ClassCastException rather than the
      // missing-view exception.
      ImageView feedModeratorActionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedModeratorActionImage == null) {
        break missingId;
      }

      id = R.id.feedModeratorActionLabel;
      TextView feedModeratorActionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedModeratorActionLabel == null) {
        break missingId;
      }

      return new FeedAdminButtonBinding((LinearLayout) rootView, feedModeratorActionImage,
          feedModeratorActionLabel);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
