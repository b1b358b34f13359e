/*
 * Wraps the fragment_activation_page_standard_plus layout so callers reach its views through typed
 * fields instead of repeated lookups. Callers either inflate, which creates the view tree and
 * passes its root to bind, or call bind directly on an existing tree. bind looks up each required
 * child by ID, and a private constructor stores the results. The root ConstraintLayout doubles as
 * the linearLayout field, so both names refer to one object. A missing child stops binding with a
 * NullPointerException that names that resource.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentActivationPageStandardPlusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountLogo;

  @NonNull
  public final TextInputLayout activationTextInputLayout;

  @NonNull
  public final TextView instructionsTextView;

  /**
   * Set from the root view itself rather than by an ID lookup, so it is the same object that
   * getRootView returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextInputLayout paxFieldTextInputLayout;

  private FragmentActivationPageStandardPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountLogo, @NonNull TextInputLayout activationTextInputLayout,
      @NonNull TextView instructionsTextView, @NonNull ConstraintLayout linearLayout,
      @NonNull TextInputLayout paxFieldTextInputLayout) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.activationTextInputLayout = activationTextInputLayout;
    this.instructionsTextView = instructionsTextView;
    this.linearLayout = linearLayout;
    this.paxFieldTextInputLayout = paxFieldTextInputLayout;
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
  public static FragmentActivationPageStandardPlusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationPageStandardPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params. Passing attachToParent as true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_activation_page_standard_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationPageStandardPlusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.accountLogo;
      ImageView accountLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.activationTextInputLayout;
      TextInputLayout activationTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (activationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.instructionsTextView;
      TextView instructionsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      // This cast needs no ID, so it never breaks out of the block; if the root is not a
      // ConstraintLayout it throws ClassCastException instead.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.paxFieldTextInputLayout;
      TextInputLayout paxFieldTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (paxFieldTextInputLayout == null) {
        break missingId;
      }

      return new FragmentActivationPageStandardPlusBinding((ConstraintLayout) rootView, accountLogo,
          activationTextInputLayout, instructionsTextView, linearLayout, paxFieldTextInputLayout);
    }
    // id still holds the ID of the lookup that failed, because each step assigns id before
    // searching; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
