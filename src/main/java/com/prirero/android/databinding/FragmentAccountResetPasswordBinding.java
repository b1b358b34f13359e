/*
 * Gives typed access to the views of the reset-password layout: a scrolling root holding two
 * password inputs with their descriptions, a header, a form container, a button and a progress
 * bar. Callers either inflate the layout, which then hands the new root to bind, or call bind on a
 * view tree that already exists. bind looks up every required child by id, and the private
 * constructor stores the results once in final fields, so a built instance holds only non-null
 * references. A missing child stops binding with an exception that names the first absent id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_account_reset_password.xml}.
 */
public final class FragmentAccountResetPasswordBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot returns it under that narrower type instead of
   * plain View.
   */
  private final ScrollView rootView;

  public final Button button;

  public final TextView descriptionTextView;

  public final LinearLayout formContainer;

  public final LinearLayout headerContainer;

  public final TextView passwordConfirmDescriptionTextView;

  public final TextInputLayout passwordConfirmTextInput;

  public final TextView passwordDescriptionTextView;

  public final TextInputLayout passwordTextInput;

  public final ProgressBar progressBar;

  public final TextView titleTextView;

  private FragmentAccountResetPasswordBinding(ScrollView rootView, Button button,
      TextView descriptionTextView, LinearLayout formContainer,
      LinearLayout headerContainer, TextView passwordConfirmDescriptionTextView,
      TextInputLayout passwordConfirmTextInput,
      TextView passwordDescriptionTextView, TextInputLayout passwordTextInput,
      ProgressBar progressBar, TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionTextView = descriptionTextView;
    this.formContainer = formContainer;
    this.headerContainer = headerContainer;
    this.passwordConfirmDescriptionTextView = passwordConfirmDescriptionTextView;
    this.passwordConfirmTextInput = passwordConfirmTextInput;
    this.passwordDescriptionTextView = passwordDescriptionTextView;
    this.passwordTextInput = passwordTextInput;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentAccountResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; passing parent still lets it build layout params for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_account_reset_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountResetPasswordBinding bind(View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so breaking out of this labeled
    // block leaves id holding the id of the first child that was not found.
    missingId: {
      id = R.id.button;
      // The cast assumes the view with this id is a Button; a view of another type fails here with
      // a ClassCastException rather than the missing-view error.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.passwordConfirmDescriptionTextView;
      TextView passwordConfirmDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInput;
      TextInputLayout passwordConfirmTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextInput == null) {
        break missingId;
      }

      id = R.id.passwordDescriptionTextView;
      TextView passwordDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextInputLayout passwordTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView must itself be a ScrollView or this
      // cast throws.
      return new FragmentAccountResetPasswordBinding((ScrollView) rootView, button, descriptionTextView,
          formContainer, headerContainer, passwordConfirmDescriptionTextView,
          passwordConfirmTextInput, passwordDescriptionTextView, passwordTextInput, progressBar,
          titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, for the message; for example, if both progressBar and titleTextView are
    // absent, the message names progressBar because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
