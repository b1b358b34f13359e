package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;

import widget.RootViewGroup;
import widget.ViewFinder;

/**
 * Holds the row_account_event views. info and info2 are separate required TextViews, and the root
 * must be a RootViewGroup.
 */
public final class RowAccountEventBinding {
  private final RootViewGroup rootView;

  public final TextView eventName;

  public final TextView info;

  public final TextView info2;

  public final ImageView trash;

  private RowAccountEventBinding(RootViewGroup rootView, TextView eventName,
      TextView info, TextView info2, ImageView trash) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.info = info;
    this.info2 = info2;
    this.trash = trash;
  }

  public RootViewGroup getRoot() {
    return rootView;
  }

  public static RowAccountEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowAccountEventBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_account_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowAccountEventBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Views are checked in the order event_name, info, info2, trash. The first null result is
    // reported, and later ids are not looked up.
    missingId: {
      id = R.id.event_name;
      TextView eventName = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
      if (trash == null) {
        break missingId;
      }

      return new RowAccountEventBinding((RootViewGroup) rootView, eventName, info, info2, trash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
