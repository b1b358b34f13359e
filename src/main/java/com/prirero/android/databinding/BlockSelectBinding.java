/*
 * Wraps the block_select layout: a RelativeLayout root with a divider, an icon and a text label.
 * inflate builds the tree and forwards it to bind. bind finds the three children by ID, divider
 * first, and throws naming the first one absent. The binding is constructed only once all three
 * are found.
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

public final class BlockSelectBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a plain View, so bind accepts any view type carrying this ID.
   */
  @NonNull
  public final View selectBlockDivider;

  @NonNull
  public final ImageView selectBlockIcon;

  @NonNull
  public final TextView selectBlockText;

  private BlockSelectBinding(@NonNull RelativeLayout rootView, @NonNull View selectBlockDivider,
      @NonNull ImageView selectBlockIcon, @NonNull TextView selectBlockText) {
    this.rootView = rootView;
    this.selectBlockDivider = selectBlockDivider;
    this.selectBlockIcon = selectBlockIcon;
    this.selectBlockText = selectBlockText;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BlockSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here. Attachment follows below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.block_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.selectBlockDivider;
      View selectBlockDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectBlockDivider == null) {
        break missingId;
      }

      id = R.id.selectBlockIcon;
      ImageView selectBlockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectBlockIcon == null) {
        break missingId;
      }

      id = R.id.selectBlockText;
      TextView selectBlockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectBlockText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a root of another type that has all three
      // children throws ClassCastException instead of the missing-view error.
      return new BlockSelectBinding((RelativeLayout) rootView, selectBlockDivider, selectBlockIcon,
          selectBlockText);
    }
    // id is the ID whose lookup just returned null, e.g. R.id.selectBlockIcon when only the icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
