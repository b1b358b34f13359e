/*
 * Holds typed references to the views of the fragment_loading layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves the five required ids in a fixed order and throws on the first one it cannot find. A
 * returned binding therefore has every field filled and fixed for its lifetime.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind; all fields are final, so one
 * binding stays tied to one view tree.
 */
public final class FragmentLoadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar definiteCircleBar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final TextView progressText;

  /**
   * Receives views that bind has already found and null-checked; it only stores them.
   */
  private FragmentLoadingBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull ProgressBar definiteCircleBar, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView loadingTitle, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.definiteCircleBar = definiteCircleBar;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingTitle = loadingTitle;
    this.progressText = progressText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; parent still supplies layout params for that root when it
    // is non-null.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block before the constructor is reached, so only the
    // throw below runs. Views are checked in the order written, so if both loading_title and
    // progress_text were absent, id would still hold loading_title's id and only that one is
    // reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.definite_circle_bar;
      ProgressBar definiteCircleBar = ViewBindings.findChildViewById(rootView, id);
      if (definiteCircleBar == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentLoadingBinding((LinearLayout) rootView, cancelButton, definiteCircleBar,
          loadingProgressBar, loadingTitle, progressText);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the
    // exception message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
