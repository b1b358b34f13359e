/*
 * Gives typed access to the six views of the fragment_email_activation_success layout: a
 * LinearLayout root with a Button, a ProgressBar and four TextViews. The inflate overloads build
 * the tree and hand its root to bind. bind resolves the children in order and throws with the
 * resource name of the first one absent, so every field of a finished binding is non-null.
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

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmailActivationSuccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button openEmailButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all six lookups returned a view.
   */
  private FragmentEmailActivationSuccessBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView description, @NonNull final Button openEmailButton,
      @NonNull final ProgressBar progressBar, @NonNull final TextView question,
      @NonNull final TextView resend, @NonNull final TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.openEmailButton = openEmailButton;
    this.progressBar = progressBar;
    this.question = question;
    this.resend = resend;
    this.title = title;
  }

  /**
   * Returns the LinearLayout root typed as View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailActivationSuccessBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailActivationSuccessBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root, which bind searches. parent
    // must not be null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_email_activation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentEmailActivationSuccessBinding.bind(root);
  }

  @NonNull
  public static FragmentEmailActivationSuccessBinding bind(@NonNull final View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.openEmailButton;
      // A view under this id that is not a Button throws ClassCastException here instead of
      // reaching the missing-view message.
      Button openEmailButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children were found.
      return new FragmentEmailActivationSuccessBinding((LinearLayout) rootView, description, openEmailButton, progressBar, question, resend, title);
    }
    // For example, if question is absent, description, openEmailButton and progressBar were found,
    // resend and title are never checked, and question's full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
