/*
 * Wraps the watermark layout, whose FrameLayout root is also exposed as the watermark field, so
 * both refer to one view. The inflate overloads inflate the layout and pass it to bind, which
 * checks for null and casts.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

public final class WatermarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout watermark;

  private WatermarkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout watermark) {
    this.rootView = rootView;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout as the returned view; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root itself is the watermark, and any other root type throws
    // ClassCastException.
    FrameLayout watermark = (FrameLayout) rootView;

    return new WatermarkBinding((FrameLayout) rootView, watermark);
  }
}
