/*
 * Gives typed access to the ten views of the fragment_email_activation layout under a ScrollView
 * root. The views include three TextInputLayouts, one TextInputEditText, a ProgressBar, two
 * LinearLayout containers, a Button and two TextViews. The inflate overloads create the tree and
 * pass its root to bind, which resolves each child by id in a fixed order. bind throws on the
 * first child it cannot find, so a binding exists only when all ten are present. emailEditText and
 * emailTextInput are found by separate ids, so each must carry its own id in the layout.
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
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEmailActivationBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView emailInputDescription;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextInputLayout firstNameTextInput;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputLayout lastNameTextInput;

  @NonNull
  public final TextView noticesHtml;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout prireRoPolicyContainer;

  /**
   * Private; bind is the only caller and passes it ten views already checked for null plus the
   * cast root.
   */
  private FragmentEmailActivationBinding(@NonNull final ScrollView rootView,
      @NonNull final Button button, @NonNull final TextInputEditText emailEditText,
      @NonNull final TextView emailInputDescription,
      @NonNull final TextInputLayout emailTextInput,
      @NonNull final TextInputLayout firstNameTextInput,
      @NonNull final LinearLayout formContainer,
      @NonNull final TextInputLayout lastNameTextInput, @NonNull final TextView noticesHtml,
      @NonNull final ProgressBar progressBar,
      @NonNull final LinearLayout prireRoPolicyContainer) {
    this.rootView = rootView;
    this.button = button;
    this.emailEditText = emailEditText;
    this.emailInputDescription = emailInputDescription;
    this.emailTextInput = emailTextInput;
    this.firstNameTextInput = firstNameTextInput;
    this.formContainer = formContainer;
    this.lastNameTextInput = lastNameTextInput;
    this.noticesHtml = noticesHtml;
    this.progressBar = progressBar;
    this.prireRoPolicyContainer = prireRoPolicyContainer;
  }

  /**
   * Declared after the constructor, which is legal because the constructor assigns it like any
   * other final field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Returns the same ScrollView as getRootView, typed as View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailActivationBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailActivationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent while still
    // returning the layout root. bind needs that root, because it searches its children.
    View root = inflater.inflate(R.layout.fragment_email_activation, parent, false);
    // Manual attach: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentEmailActivationBinding.bind(root);
  }

  @NonNull
  public static FragmentEmailActivationBinding bind(@NonNull final View rootView) {
    // Set before each lookup so the labeled block can be left with a break while id still names
    // the failing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // The cast requires the view under this id to be a TextInputEditText; any other class throws
      // ClassCastException rather than the missing-view message.
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputDescription;
      TextView emailInputDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailInputDescription == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.firstNameTextInput;
      TextInputLayout firstNameTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInput == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.lastNameTextInput;
      TextInputLayout lastNameTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInput == null) {
        break missingId;
      }

      id = R.id.noticesHtml;
      TextView noticesHtml = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticesHtml == null) {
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

      // The root is cast to ScrollView only after every child lookup has succeeded.
      return new FragmentEmailActivationBinding((ScrollView) rootView, button, emailEditText,
          emailInputDescription, emailTextInput, firstNameTextInput, formContainer,
          lastNameTextInput, noticesHtml, progressBar, prireRoPolicyContainer);
    }
    // For example, if lastNameTextInput is absent, the six lookups before it succeeded,
    // noticesHtml, progressBar and prireRoPolicyContainer are never checked, and the message
    // carries lastNameTextInput's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
