/*
 * Inflates or binds the activity_virtual_session layout, whose only bound view is its
 * ConstraintLayout root, exposed both as the root and as virtualSessionContainer.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityVirtualSessionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout virtualSessionContainer;

  private ActivityVirtualSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout virtualSessionContainer) {
    this.rootView = rootView;
    this.virtualSessionContainer = virtualSessionContainer;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true adds it
    // afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_virtual_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualSessionBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no child lookup whose failure could name an id; a null
    // root gets a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so the layout's root must be a ConstraintLayout or this cast throws
    // a ClassCastException.
    ConstraintLayout virtualSessionContainer = (ConstraintLayout) rootView;

    return new ActivityVirtualSessionBinding((ConstraintLayout) rootView, virtualSessionContainer);
  }
}
