/*
 * Binds the account login activation landing layout, holding its LinearLayout root plus a button
 * and three text views as final fields. inflate creates the tree and forwards it to bind. bind
 * finds each child by id in a fixed order and builds the instance only once all four are present;
 * otherwise it throws with the resource name of the first absent id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fragment_account_login_activation_landing layout.
 */
public final class FragmentAccountLoginActivationLandingBinding {
  /**
   * Returned by both getRoot and getTypedRoot; the typed form spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView loginManually;

  @NonNull
  public final TextView title;

  private FragmentAccountLoginActivationLandingBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView description, @NonNull TextView loginManually,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.loginManually = loginManually;
    this.title = title;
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
   * Shorthand for inflating with no parent and no attaching, so the returned root is left
   * detached.
   */
  @NonNull
  public static FragmentAccountLoginActivationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginActivationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately keeps the return value the
    // inflated root rather than the parent. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_login_activation_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginActivationLandingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loginManually;
      TextView loginManually = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginManually == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new FragmentAccountLoginActivationLandingBinding((LinearLayout) rootView, button,
          description, loginManually, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
