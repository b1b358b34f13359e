/*
 * Binds the removable_message_recipient layout's delete image button and recipient name text to
 * typed fields. Either inflate or bind produces the binding. bind checks delete_button first, then
 * recipient_name, and throws with the first missing one's resource name, so callers can rely on
 * both fields being non-null.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RemovableMessageRecipientBinding {
  /**
   * The LinearLayout that was inflated or passed to bind. getRoot returns it unchanged, and the
   * child fields are views found beneath it.
   */
  private final LinearLayout rootView;

  public final ImageButton deleteButton;

  public final TextView recipientName;

  private RemovableMessageRecipientBinding(LinearLayout rootView,
      ImageButton deleteButton, TextView recipientName) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.recipientName = recipientName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RemovableMessageRecipientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemovableMessageRecipientBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.removable_message_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemovableMessageRecipientBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_button;
      // The view with delete_button must be an ImageButton; a plain ImageView with that id would
      // make this cast throw ClassCastException.
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      return new RemovableMessageRecipientBinding((LinearLayout) rootView, deleteButton,
          recipientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
