/*
 * Wraps the fragment_list_nav_group layout, whose only view is a TextView root that also serves as
 * title, in a binding object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

public final class FragmentListNavGroupBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private FragmentListNavGroupBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public TextView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNavGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNavGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_nav_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNavGroupBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test is what turns a
    // null argument into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of any class other than TextView fails here with
    // ClassCastException.
    TextView title = (TextView) rootView;

    return new FragmentListNavGroupBinding((TextView) rootView, title);
  }
}
