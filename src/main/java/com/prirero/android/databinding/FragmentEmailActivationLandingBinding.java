/*
 * Gives typed access to the fragment_email_activation_landing layout: a LinearLayout root holding
 * a Button and two TextViews. The inflate overloads build the tree and call bind, which finds each
 * child by id. bind throws on the first one missing, naming it by resource name.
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

public final class FragmentEmailActivationLandingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind, once all three children were found.
   */
  private FragmentEmailActivationLandingBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button button, @NonNull final TextView description,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  /**
   * Same object as getRootView, widened to View.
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
  public static FragmentEmailActivationLandingBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailActivationLandingBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // False keeps the inflater returning the layout root rather than parent. parent must be
    // non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_email_activation_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentEmailActivationLandingBinding.bind(root);
  }

  @NonNull
  public static FragmentEmailActivationLandingBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up, so a break leaves the missing one here.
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

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after button, description and title were all found.
      return new FragmentEmailActivationLandingBinding((LinearLayout) rootView, button, description, title);
    }
    // For example, a missing description is reported here after button succeeded, and title is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
