/*
 * Binds the row_account_event layout to typed fields: an event name, two info texts and a trash
 * image over a ConstraintLayout root. inflate creates the views and hands the root to bind. bind
 * resolves the four children in order and builds the binding only when all are present; the
 * binding holds no other state.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowAccountEventBinding {
  private final ConstraintLayout rootView;

  public final TextView eventName;

  public final TextView info;

  public final TextView info2;

  public final ImageView trash;

  private RowAccountEventBinding(ConstraintLayout rootView, TextView eventName,
      TextView info, TextView info2, ImageView trash) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.info = info;
    this.info2 = info2;
    this.trash = trash;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowAccountEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowAccountEventBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_account_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowAccountEventBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in the order event_name, info, info2, trash. If info and info2 are both
    // missing, the break happens at info, so only R.id.info is reported.
    missingId: {
      id = R.id.event_name;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child has been found.
      return new RowAccountEventBinding((ConstraintLayout) rootView, eventName, info, info2, trash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
