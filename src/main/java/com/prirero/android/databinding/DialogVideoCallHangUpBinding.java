/*
 * Holds the views of the dialog_video_call_hang_up layout: hang-up and stay buttons with a title
 * and subtitle. inflate produces the tree, optionally adds it to a parent and passes it to bind.
 * bind resolves hang_up, stay, subtitle and title in order and fails with a NullPointerException
 * on the first absent id.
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

public final class DialogVideoCallHangUpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button hangUp;

  @NonNull
  public final Button stay;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogVideoCallHangUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button hangUp,
      @NonNull Button stay, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.hangUp = hangUp;
    this.stay = stay;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCallHangUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallHangUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterward keeps attachment under the caller's control; a
    // null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_video_call_hang_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCallHangUpBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so when two views are missing the message names only the earlier
    // one.
    missingId: {
      id = R.id.hang_up;
      Button hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.stay;
      Button stay = ViewBindings.findChildViewById(rootView, id);
      if (stay == null) {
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

      // All four views exist at this point; the root cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new DialogVideoCallHangUpBinding((ConstraintLayout) rootView, hangUp, stay, subtitle, title);
    }
    // The id is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
