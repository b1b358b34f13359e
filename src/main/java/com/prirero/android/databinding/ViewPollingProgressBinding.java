/*
 * Wraps the view_polling_progress layout, whose single view is its ProgressBar root, so there are
 * no child fields to resolve. The inflate overloads inflate the layout and pass the result to
 * bind.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

public final class ViewPollingProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewPollingProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ProgressBar rather than the parent; attaching is explicit
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_polling_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollingProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ProgressBar.
    return new ViewPollingProgressBinding((ProgressBar) rootView);
  }
}
