/*
 * Binds the password recovery layout. Its LinearLayout root holds title and description text
 * views, an email TextInputLayout, a button, a progress bar, and header and form LinearLayout
 * containers. inflate inflates the layout and passes the root to bind, which looks up the seven
 * children in a fixed order and builds the instance only when all of them exist. Each field is
 * final and set once, so a binding always refers to the views found at bind time.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_account_recover_password layout.
 */
public final class FragmentAccountRecoverPasswordBinding {
  /**
   * Root returned by getRoot as a View and by getTypedRoot as a LinearLayout; both accessors yield
   * this one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private FragmentAccountRecoverPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView descriptionTextView,
      @NonNull TextInputLayout emailTextInput, @NonNull LinearLayout formContainer,
      @NonNull LinearLayout headerContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionTextView = descriptionTextView;
    this.emailTextInput = emailTextInput;
    this.formContainer = formContainer;
    this.headerContainer = headerContainer;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public final View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public final LinearLayout getTypedRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the caller gets a detached root.
   */
  @NonNull
  public static FragmentAccountRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent, while a given parent still shapes the layout params. Attaching is left to addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecoverPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup and left unchanged by a break, so the error path can
    // recover which view was absent. For example, a missing headerContainer is the one reported
    // even if progressBar and titleTextView are also absent.
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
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

      // The root cast runs only after all seven lookups, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentAccountRecoverPasswordBinding((LinearLayout) rootView, button,
          descriptionTextView, emailTextInput, formContainer, headerContainer, progressBar,
          titleTextView);
    }
    // Reached only by a break. The NullPointerException message ends with the resource name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
