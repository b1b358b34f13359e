/*
 * Binds the account-login activation page, a ConstraintLayout holding a logo, a login input and
 * two password inputs, a next button, several text views and a relative container, to typed final
 * fields. A caller gets an instance either from inflate, which creates the view tree and then
 * calls bind, or from bind directly on an existing tree. bind requires all eleven children; the
 * first one it cannot find ends binding with an exception naming it, so a returned instance never
 * holds a null view.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_activation_page_account_login.xml}.
 */
public final class FragmentActivationPageAccountLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView accountLogo;

  public final TextView description;

  public final TextView forgotPassword;

  /**
   * login, password and passwordConfirm are TextInputLayout wrappers, not the edit fields
   * themselves.
   */
  public final TextInputLayout login;

  public final Button nextButton;

  public final TextInputLayout password;

  public final TextInputLayout passwordConfirm;

  public final RelativeLayout relativeContainer;

  public final TextView resend;

  public final TextView text;

  public final TextView title;

  private FragmentActivationPageAccountLoginBinding(ConstraintLayout rootView,
      ImageView accountLogo, TextView description,
      TextView forgotPassword, TextInputLayout login, Button nextButton,
      TextInputLayout password, TextInputLayout passwordConfirm,
      RelativeLayout relativeContainer, TextView resend, TextView text,
      TextView title) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.description = description;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.nextButton = nextButton;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.relativeContainer = relativeContainer;
    this.resend = resend;
    this.text = text;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false.
   */
  public static FragmentActivationPageAccountLoginBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActivationPageAccountLoginBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_activation_page_account_login, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentActivationPageAccountLoginBinding bind(View rootView) {
    int id;
    // The id variable is reassigned before every lookup so that, after a break, it identifies
    // exactly the child that failed.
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

      id = R.id.forgot_password;
      TextView forgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      // A view with this id that is not a TextInputLayout causes a ClassCastException here, not
      // the missing-view exception.
      TextInputLayout login = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordConfirm;
      TextInputLayout passwordConfirm = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.relativeContainer;
      RelativeLayout relativeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null views; the root must be a
      // ConstraintLayout.
      return new FragmentActivationPageAccountLoginBinding((ConstraintLayout) rootView, accountLogo,
          description, forgotPassword, login, nextButton, password, passwordConfirm,
          relativeContainer, resend, text, title);
    }
    // For example, with forgot_password and resend both absent, the third lookup fails first, so
    // the message names forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
