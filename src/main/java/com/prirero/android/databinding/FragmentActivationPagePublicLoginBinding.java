/*
 * Binds the public-login activation page, a LinearLayout root with one button and one text view,
 * to typed fields, either through inflate followed by bind or through bind alone.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_activation_page_public_login.xml}.
 */
public final class FragmentActivationPagePublicLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button button;

  public final TextView text;

  private FragmentActivationPagePublicLoginBinding(LinearLayout rootView,
      Button button, TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentActivationPagePublicLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActivationPagePublicLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater always returns the inflated root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activation_page_public_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both children must be found; if button is missing, text is not looked up and the exception
   * names button.
   */
  public static FragmentActivationPagePublicLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new FragmentActivationPagePublicLoginBinding((LinearLayout) rootView, button, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
