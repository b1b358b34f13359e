/*
 * Binds the timepicker_dialog layout, a LinearLayout with a TimePicker and a done Button, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * done button first and then the picker, throwing a NullPointerException that names the first id
 * not found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class TimepickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TimePicker timePicker;

  private TimepickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button done,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.done = done;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the LinearLayout itself, which bind needs; a requested
    // attach is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.timepicker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new TimepickerDialogBinding((LinearLayout) rootView, done, timePicker);
    }
    // getResourceName turns the id held at the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
