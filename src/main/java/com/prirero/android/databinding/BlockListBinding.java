/*
 * Wraps the block_list layout so callers reach its title, its right-hand button and its row
 * container as typed fields instead of repeated view lookups. Either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated root to bind. bind checks that every
 * required child exists before the object is built, so each public field is non-null once
 * construction succeeds. The root RelativeLayout also serves as blockListContainer.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class BlockListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blockListContainer;

  @NonNull
  public final Button blockRightButton;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final LinearLayout listRowBlocksContainer;

  private BlockListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blockListContainer, @NonNull Button blockRightButton,
      @NonNull TextView blockTitle, @NonNull LinearLayout listRowBlocksContainer) {
    this.rootView = rootView;
    this.blockListContainer = blockListContainer;
    this.blockRightButton = blockRightButton;
    this.blockTitle = blockTitle;
    this.listRowBlocksContainer = listRowBlocksContainer;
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
  public static BlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false here lets parent supply layout parameters without adding
    // the view. The add happens below only when asked, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, never rootView itself, so the container
      // that is the root is taken by casting. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup.
      RelativeLayout blockListContainer = (RelativeLayout) rootView;

      id = R.id.block_right_button;
      Button blockRightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (blockRightButton == null) {
        break missingId;
      }

      id = R.id.block_title;
      TextView blockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.list_row_blocks_container;
      LinearLayout listRowBlocksContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listRowBlocksContainer == null) {
        break missingId;
      }

      return new BlockListBinding((RelativeLayout) rootView, blockListContainer, blockRightButton,
          blockTitle, listRowBlocksContainer);
    }
    // This is reached only through a break, so id still holds the ID that was just looked up, e.g.
    // R.id.block_title when the title lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
