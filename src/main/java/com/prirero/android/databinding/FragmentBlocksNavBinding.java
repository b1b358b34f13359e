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

import views.ScrollingLayout;
import views.ViewFinder;

/**
 * Typed references to fragment_blocks_nav. Fields are set only after every lookup succeeds, so
 * none is null.
 */
public final class FragmentBlocksNavBinding implements ViewBinding {
  /**
   * The same object as scroller.
   */
  private final ScrollingLayout rootView;

  @NonNull
  public final RelativeLayout blocksContainer;

  @NonNull
  public final Button postButton;

  @NonNull
  public final FrameLayout postContainer;

  @NonNull
  public final ScrollingLayout scroller;

  private FragmentBlocksNavBinding(@NonNull ScrollingLayout rootView,
      @NonNull RelativeLayout blocksContainer, @NonNull Button postButton,
      @NonNull FrameLayout postContainer, @NonNull ScrollingLayout scroller) {
    this.rootView = rootView;
    this.blocksContainer = blocksContainer;
    this.postButton = postButton;
    this.postContainer = postContainer;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public ScrollingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlocksNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlocksNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root itself is returned to bind. A null parent with
    // attachToParent true fails at addView.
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
    // id tracks the current lookup, so a break reports the ID that was not found.
    missingId: {
      id = R.id.blocks_container;
      RelativeLayout blocksContainer = ViewFinder.findViewByIdRecursive(rootView, id);
      if (blocksContainer == null) {
        break missingId;
      }

      id = R.id.post_button;
      Button postButton = ViewFinder.findViewByIdRecursive(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.post_container;
      FrameLayout postContainer = ViewFinder.findViewByIdRecursive(rootView, id);
      if (postContainer == null) {
        break missingId;
      }

      // The root is the scroller. This cast runs only after all three lookups succeed, so a
      // missing view is reported before a root of the wrong type.
      ScrollingLayout scroller = (ScrollingLayout) rootView;

      return new FragmentBlocksNavBinding((ScrollingLayout) rootView, blocksContainer, postButton,
          postContainer, scroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
