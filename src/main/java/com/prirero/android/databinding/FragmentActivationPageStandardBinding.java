/*
 * Binds the standard activation page, a ConstraintLayout with a logo, two text views, a single
 * text input and a next button, to typed final fields. Instances come from inflate, which builds
 * the tree and delegates to bind, or from bind on an existing tree; bind resolves all five
 * children or throws naming the first one it could not find.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_activation_page_standard.xml}.
 */
public final class FragmentActivationPageStandardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView accountLogo;

  public final TextView description;

  public final Button nextButton;

  public final TextView text;

  /**
   * A TextInputLayout wrapper rather than the edit field itself.
   */
  public final TextInputLayout textInput;

  private FragmentActivationPageStandardBinding(ConstraintLayout rootView,
      ImageView accountLogo, TextView description, Button nextButton,
      TextView text, TextInputLayout textInput) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.description = description;
    this.nextButton = nextButton;
    this.text = text;
    this.textInput = textInput;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentActivationPageStandardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActivationPageStandardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while
    // attachToRoot stays false so the inflated root, not the parent, is returned and later bound.
    View root = inflater.inflate(R.layout.fragment_activation_page_standard, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if nextButton and textInput are both missing, lookups stop after the third, and
   * the message names nextButton.
   */
  public static FragmentActivationPageStandardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.accountLogo;
      ImageView accountLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textInput;
      // A view with this id of another type raises a ClassCastException instead of the
      // missing-view exception.
      TextInputLayout textInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new FragmentActivationPageStandardBinding((ConstraintLayout) rootView, accountLogo,
          description, nextButton, text, textInput);
    }
    // Reached only through a break, so id is never the id of a child that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
