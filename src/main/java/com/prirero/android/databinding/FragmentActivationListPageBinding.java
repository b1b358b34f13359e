/*
 * Binds the activation list page layout, a scrolling root with two text views and a LinearLayout
 * entry, to typed final fields. inflate builds the tree and hands it to bind, which resolves the
 * three children in order and throws if one is missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_activation_list_page.xml}.
 */
public final class FragmentActivationListPageBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Bound as a LinearLayout; bind casts the view with this id to that type, so the layout must
   * keep it a LinearLayout or a subclass.
   */
  public final LinearLayout activationListButton;

  public final TextView descriptionTextView;

  public final TextView titleTextView;

  private FragmentActivationListPageBinding(ScrollView rootView,
      LinearLayout activationListButton, TextView descriptionTextView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.activationListButton = activationListButton;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root receives no layout params from a container, and nothing is attached.
   */
  public static FragmentActivationListPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActivationListPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activation_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if descriptionTextView is absent the block exits after the second lookup,
   * titleTextView is never searched, and the message names descriptionTextView.
   */
  public static FragmentActivationListPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activationListButton;
      LinearLayout activationListButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activationListButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the root must be a ScrollView for the cast to
      // pass.
      return new FragmentActivationListPageBinding((ScrollView) rootView, activationListButton,
          descriptionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
