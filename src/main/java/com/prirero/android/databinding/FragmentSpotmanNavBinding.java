/*
 * Binds the nav layout, whose ScrollView root wraps a LinearLayout called content. inflate builds
 * R.layout.fragment_spotman_nav and passes the root to bind, which needs only content to be
 * present; scroller is the root itself.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.prirero.android.R;

public final class FragmentSpotmanNavBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ScrollView scroller;

  private FragmentSpotmanNavBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.content = content;
    this.scroller = scroller;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotmanNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotmanNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView attaches
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spotman_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotmanNavBinding bind(@NonNull View rootView) {
    int id;
    // id is set inside the lookup argument, and content is the only view that can be reported
    // missing.
    missingId: {
      LinearLayout content = ViewBindings.findChildViewById(rootView, id = R.id.content);
      if (content == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById skips rootView itself; a root that is
      // not a ScrollView throws ClassCastException.
      ScrollView scroller = (ScrollView) rootView;

      return new FragmentSpotmanNavBinding((ScrollView) rootView, content, scroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
