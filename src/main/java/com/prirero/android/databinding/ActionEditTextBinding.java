/*
 * Inflates or binds the action_edit_text layout and holds typed references to its ConstraintLayout
 * root, the ImageView button and the EditText. Inflating always goes on to bind, and bind fails
 * fast if a required child is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ActionEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout rootCL;

  private ActionEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView button,
      @NonNull EditText editText, @NonNull ConstraintLayout rootCL) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.rootCL = rootCL;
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
  public static ActionEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent used only for layout params, and is added
    // to it explicitly when attachToParent is set; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.action_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding that view's id. For
    // example, a missing edit_text child leaves id = R.id.edit_text, and the exception names that
    // resource.
    missingId: {
      id = R.id.button;
      ImageView button = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // rootCL is the root itself, not a looked-up child, so the layout's root must be a
      // ConstraintLayout or the cast fails.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      return new ActionEditTextBinding((ConstraintLayout) rootView, button, editText, rootCL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
