/*
 * Turns the fragment_carousel_page layout into an object with final references to its LinearLayout
 * root, four TextViews and an ImageView. inflate builds the tree and passes the root to bind. bind
 * resolves the five children by ID and constructs the binding, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

public final class FragmentCarouselPageBinding implements ViewBinding {
  /**
   * Root of the page layout, returned by getRoot(); it is not stored under any other field here.
   */
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionBottom;

  @NonNull
  public final TextView captionGolden;

  @NonNull
  public final TextView captionTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private FragmentCarouselPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captionBottom, @NonNull TextView captionGolden,
      @NonNull TextView captionTop, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.captionBottom = captionBottom;
    this.captionGolden = captionGolden;
    this.captionTop = captionTop;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no parent-derived layout params and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the page's own root, which
    // bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_carousel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarouselPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it below.
    int id;
    // Lookups run caption_bottom, caption_golden, caption_top, image, title, with id set before
    // each. If only title is missing, the four earlier lookups succeed and id = R.id.title reaches
    // the message below.
    missingId: {
      id = R.id.caption_bottom;
      TextView captionBottom = ViewBindings.findChildViewById(rootView, id);
      if (captionBottom == null) {
        break missingId;
      }

      id = R.id.caption_golden;
      TextView captionGolden = ViewBindings.findChildViewById(rootView, id);
      if (captionGolden == null) {
        break missingId;
      }

      id = R.id.caption_top;
      TextView captionTop = ViewBindings.findChildViewById(rootView, id);
      if (captionTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a root of another class passes every
      // ID check and then throws ClassCastException.
      return new FragmentCarouselPageBinding((LinearLayout) rootView, captionBottom, captionGolden,
          captionTop, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
