/*
 * Binds the SSO activation page, a ConstraintLayout holding a logo, a button, a text view and a
 * nested ScrollView, to typed final fields. inflate creates the tree and calls bind; bind looks up
 * the four children in a fixed order and either builds the holder or throws for the first one not
 * found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_activation_page_sso.xml}.
 */
public final class FragmentActivationPageSsoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView accountLogo;

  public final Button button;

  /**
   * A child ScrollView inside the ConstraintLayout root, separate from the root returned by
   * getRoot.
   */
  public final ScrollView scrollview;

  public final TextView text;

  private FragmentActivationPageSsoBinding(ConstraintLayout rootView,
      ImageView accountLogo, Button button, ScrollView scrollview,
      TextView text) {
    this.rootView = rootView;
    this.accountLogo = accountLogo;
    this.button = button;
    this.scrollview = scrollview;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached.
   */
  public static FragmentActivationPageSsoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActivationPageSsoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activation_page_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the most recent lookup, which is the failing one when the block is
   * left early.
   */
  public static FragmentActivationPageSsoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.accountLogo;
      ImageView accountLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different top-level type fails here.
      return new FragmentActivationPageSsoBinding((ConstraintLayout) rootView, accountLogo, button,
          scrollview, text);
    }
    // The exception text is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
