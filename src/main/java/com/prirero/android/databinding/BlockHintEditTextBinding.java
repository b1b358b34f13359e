/*
 * Binds the block_hint_edit_text layout, a FrameLayout root containing a Material TextInputLayout
 * and a TextInputEditText, both found by ID. inflate builds the tree and hands it to bind, which
 * returns a binding only when both views exist.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

public final class BlockHintEditTextBinding {
  private final FrameLayout rootView;

  public final TextInputEditText editText;

  public final TextInputLayout editTextInput;

  public final View getRoot() {
    return this.getRootView();
  }

  private BlockHintEditTextBinding(FrameLayout rootView, TextInputEditText editText, TextInputLayout editTextInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextInput = editTextInput;
  }

  public final FrameLayout getRootView() {
    return this.rootView;
  }

  public static BlockHintEditTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockHintEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the source of layout params but returns the inflated root, not parent.
    // The root is added manually below, so parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.block_hint_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public static BlockHintEditTextBinding bind(View rootView) {
    // editText is looked up first, so if both views are missing the exception names editText.
    // editTextInput is reported only when editText was found.
    int id = R.id.editText;
    TextInputEditText editText = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.editText);
    if (editText != null) {
      id = R.id.editTextInput;
      TextInputLayout editTextInput = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.editTextInput);
      if (editTextInput != null) {
        // The root is cast to FrameLayout, so a different root type fails with ClassCastException
        // rather than the NullPointerException below.
        return new BlockHintEditTextBinding((FrameLayout)rootView, editText, editTextInput);
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
