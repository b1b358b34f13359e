/*
 * Binds the dialog_video_call_unmute layout, exposing cancel and unmute buttons, a title and a
 * subtitle. inflate builds and optionally attaches the tree, then bind looks up cancel, subtitle,
 * title and unmute in that order. When all are present it returns the binding over the
 * ConstraintLayout root; the first missing one ends the search with a NullPointerException naming
 * its id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DialogVideoCallUnmuteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button unmute;

  private DialogVideoCallUnmuteBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Button unmute) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.subtitle = subtitle;
    this.title = title;
    this.unmute = unmute;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCallUnmuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallUnmuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the view joins it through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_call_unmute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCallUnmuteBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search makes the break report exactly the view that failed.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unmute;
      Button unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is another type.
      return new DialogVideoCallUnmuteBinding((ConstraintLayout) rootView, cancel, subtitle, title, unmute);
    }
    // getResourceName turns the integer id into its resource name, for example the unmute id when
    // only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
