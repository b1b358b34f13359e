/*
 * Binds the fragment_blocks_nav_middle_view layout, whose only bound view is the root itself.
 * inflate builds the layout and bind wraps its root with no ID lookups, so binding cannot fail for
 * a missing child.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

public final class FragmentBlocksNavMiddleViewBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final View screenMiddleView;

  private FragmentBlocksNavMiddleViewBinding(@NonNull View rootView,
      @NonNull View screenMiddleView) {
    this.rootView = rootView;
    this.screenMiddleView = screenMiddleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlocksNavMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlocksNavMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blocks_nav_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlocksNavMiddleViewBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message
    // rootView, since there are no child lookups to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // screenMiddleView and rootView are the same object. Both are typed View, so any root class is
    // accepted without a cast.
    View screenMiddleView = rootView;

    return new FragmentBlocksNavMiddleViewBinding(rootView, screenMiddleView);
  }
}
