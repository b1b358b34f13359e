/*
 * Binds the row_account layout's account text and trash image to typed fields over a
 * ConstraintLayout root. Callers get a binding either from inflate, which creates the views, or
 * from bind on views that already exist. Both routes end in bind, which throws rather than return
 * a binding with a missing child.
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

public final class RowAccountBinding {
  private final ConstraintLayout rootView;

  public final TextView account;

  public final ImageView trash;

  private RowAccountBinding(ConstraintLayout rootView, TextView account,
      ImageView trash) {
    this.rootView = rootView;
    this.account = account;
    this.trash = trash;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done separately below so the
    // method can still return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.row_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowAccountBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // Reached only when account was found; if trash is missing, the error names R.id.trash.
      id = R.id.trash;
      ImageView trash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      return new RowAccountBinding((ConstraintLayout) rootView, account, trash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
