/*
 * Gives typed access to the fragment_blocks_nav layout, whose root is a NestedScrollView. inflate
 * turns the resource into views and passes the root to bind. bind finds three children by ID,
 * reuses the root as scroller, and builds the binding; a missing child makes bind throw instead of
 * returning.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

public final class FragmentBlocksNavBinding implements ViewBinding {
  /**
   * Same object as scroller; getRoot() returns it as the NestedScrollView type.
   */
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout blocksContainer;

  @NonNull
  public final Button postButton;

  @NonNull
  public final FrameLayout postContainer;

  @NonNull
  public final NestedScrollView scroller;

  private FragmentBlocksNavBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout blocksContainer, @NonNull Button postButton,
      @NonNull FrameLayout postContainer, @NonNull NestedScrollView scroller) {
    this.rootView = rootView;
    this.blocksContainer = blocksContainer;
    this.postButton = postButton;
    this.postContainer = postContainer;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlocksNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlocksNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. The
    // caller's attachToParent flag is applied by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blocks_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlocksNavBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it below.
    int id;
    // Lookups happen in the order blocks_container, post_button, post_container, with id updated
    // before each. So a missing post_container leaves id = R.id.post_container for the message
    // below.
    missingId: {
      id = R.id.blocks_container;
      RelativeLayout blocksContainer = ViewBindings.findChildViewById(rootView, id);
      if (blocksContainer == null) {
        break missingId;
      }

      id = R.id.post_button;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.post_container;
      FrameLayout postContainer = ViewBindings.findChildViewById(rootView, id);
      if (postContainer == null) {
        break missingId;
      }

      // The root cast comes last here, so all three children are found before a root of the wrong
      // class throws ClassCastException.
      NestedScrollView scroller = (NestedScrollView) rootView;

      return new FragmentBlocksNavBinding((NestedScrollView) rootView, blocksContainer, postButton,
          postContainer, scroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
