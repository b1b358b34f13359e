/*
 * Binds the account login creation layout, whose root is a ScrollView, and exposes nine child
 * views: a button, two LinearLayout containers, three text views, two TextInputLayout fields and a
 * progress bar. inflate builds the tree and passes it to bind. bind looks each child up by id in
 * the order the fields are declared, stops at the first absent one and reports it through a
 * NullPointerException that names the resource. The private constructor runs only when every
 * lookup succeeds, so all fields are non-null for the life of the instance.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_account_login_creation layout.
 */
public final class FragmentAccountLoginCreationBinding {
  /**
   * The ScrollView root: getTypedRoot returns it with that type, and getRoot returns the same
   * object as a View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView noticesHtml;

  @NonNull
  public final TextView passwordConfirmDescriptionTextView;

  @NonNull
  public final TextInputLayout passwordConfirmTextInput;

  @NonNull
  public final TextView passwordDescriptionTextView;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout prireRoPolicyContainer;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null.
   */
  private FragmentAccountLoginCreationBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull LinearLayout formContainer, @NonNull TextView noticesHtml,
      @NonNull TextView passwordConfirmDescriptionTextView,
      @NonNull TextInputLayout passwordConfirmTextInput,
      @NonNull TextView passwordDescriptionTextView, @NonNull TextInputLayout passwordTextInput,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout prireRoPolicyContainer) {
    this.rootView = rootView;
    this.button = button;
    this.formContainer = formContainer;
    this.noticesHtml = noticesHtml;
    this.passwordConfirmDescriptionTextView = passwordConfirmDescriptionTextView;
    this.passwordConfirmTextInput = passwordConfirmTextInput;
    this.passwordDescriptionTextView = passwordDescriptionTextView;
    this.passwordTextInput = passwordTextInput;
    this.progressBar = progressBar;
    this.prireRoPolicyContainer = prireRoPolicyContainer;
  }

  @NonNull
  public final View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public final ScrollView getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while attach false
    // makes inflate return the root itself. addView then attaches it only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_login_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginCreationBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the absent view.
    // For example, if noticesHtml is missing, button and formContainer are found and the break
    // occurs with id set to R.id.noticesHtml.
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.noticesHtml;
      TextView noticesHtml = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticesHtml == null) {
        break missingId;
      }

      id = R.id.passwordConfirmDescriptionTextView;
      TextView passwordConfirmDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInput;
      // A view with this id that is not a TextInputLayout throws ClassCastException here, not the
      // missing-view error.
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

      id = R.id.prireRoPolicyContainer;
      LinearLayout prireRoPolicyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prireRoPolicyContainer == null) {
        break missingId;
      }

      // The root is cast to ScrollView only at this point, after all nine lookups, so a layout
      // with a different root type fails here with ClassCastException.
      return new FragmentAccountLoginCreationBinding((ScrollView) rootView, button, formContainer,
          noticesHtml, passwordConfirmDescriptionTextView, passwordConfirmTextInput,
          passwordDescriptionTextView, passwordTextInput, progressBar, prireRoPolicyContainer);
    }
    // getResourceName yields the full package:id/name string, which is appended to the fixed
    // message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
