/*
 * Wraps the block_list_header layout, exposing its title and subtitle TextViews from a
 * RelativeLayout root. inflate creates the view tree and hands it to bind. bind resolves both
 * children by ID and throws before construction if either is absent, so the fields are never null
 * on a built instance.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class BlockListHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listHeaderSubtitle;

  @NonNull
  public final TextView listHeaderTitle;

  private BlockListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listHeaderSubtitle, @NonNull TextView listHeaderTitle) {
    this.rootView = rootView;
    this.listHeaderSubtitle = listHeaderSubtitle;
    this.listHeaderTitle = listHeaderTitle;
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
  public static BlockListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here. Adding to it happens next, and only when
    // attachToParent is true, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.block_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockListHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The subtitle is looked up first, so when both children are missing the exception names
      // listHeaderSubtitle.
      id = R.id.listHeaderSubtitle;
      TextView listHeaderSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.listHeaderTitle;
      TextView listHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listHeaderTitle == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a root that is not a RelativeLayout but has
      // both children throws ClassCastException rather than the missing-view error.
      return new BlockListHeaderBinding((RelativeLayout) rootView, listHeaderSubtitle,
          listHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
