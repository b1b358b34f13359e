/*
 * Binds the block_hint_edit_text_elevated layout. Its CardView root contains a Material
 * TextInputLayout and a TextInputEditText, both located by ID. inflate creates the tree and passes
 * it to bind, and a binding results only when both views are found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

public final class BlockHintEditTextElevatedBinding {
  private final CardView rootView;

  public final TextInputEditText editText;

  public final TextInputLayout editTextInput;

  public final View getRoot() {
    return this.getRootView();
  }

  private BlockHintEditTextElevatedBinding(CardView rootView, TextInputEditText editText, TextInputLayout editTextInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextInput = editTextInput;
  }

  public final CardView getRootView() {
    return this.rootView;
  }

  public static BlockHintEditTextElevatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockHintEditTextElevatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes parent supply layout params while the call returns the inflated root rather than
    // parent. Attaching happens in the next step, so parent must be non-null when attachToParent
    // is true.
    View view = inflater.inflate(R.layout.block_hint_edit_text_elevated, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockHintEditTextElevatedBinding bind(View rootView) {
    // id tracks the lookup in progress. If editText is missing the throw names it, and
    // editTextInput is never searched. If only editTextInput is missing, id has moved on and the
    // message names editTextInput.
    int id = R.id.editText;
    TextInputEditText editText = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.editText);
    if (editText != null) {
      id = R.id.editTextInput;
      TextInputLayout editTextInput = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.editTextInput);
      if (editTextInput != null) {
        // The root must be a CardView here, or the cast throws ClassCastException before any
        // binding is returned.
        return new BlockHintEditTextElevatedBinding((CardView)rootView, editText, editTextInput);
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
