/*
 * Wraps the view_clapping_button layout, whose only view is its MaterialButton root, so the
 * binding has no fields beyond that root. The inflate overloads inflate the layout and pass the
 * result to bind.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prirero.android.R;

public final class ViewClappingButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ViewClappingButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClappingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClappingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the button itself instead of the parent; attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_clapping_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClappingButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the layout root is not a MaterialButton.
    return new ViewClappingButtonBinding((MaterialButton) rootView);
  }
}
