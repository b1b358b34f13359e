/*
 * Wraps the event_policy_dialog_bottom_bar view tree, whose LinearLayout root doubles as
 * buttonPanel, and holds final references to its cancel and OK buttons. inflate builds the tree
 * and calls bind; bind can also wrap an existing tree. Both buttons must be present, or bind
 * throws with the missing id's name.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

public final class EventPolicyDialogBottomBarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root, since bind passes one view for both.
   */
  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private EventPolicyDialogBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonPanel, @NonNull Button cancelButton, @NonNull Button okButton) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPolicyDialogBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to the parent only when asked, so a true flag
   * needs a non-null parent.
   */
  @NonNull
  public static EventPolicyDialogBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_policy_dialog_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPolicyDialogBottomBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      // The root is cast first, before any id is set. A non-LinearLayout root throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout buttonPanel = (LinearLayout) rootView;

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // buttonPanel fills both the root and buttonPanel parameters, so getRoot() and the field
      // return the same view.
      return new EventPolicyDialogBottomBarBinding(buttonPanel, buttonPanel, cancelButton,
          okButton);
    }
    // Only the two button lookups can reach here; id holds cancel_button or ok_button, and
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
