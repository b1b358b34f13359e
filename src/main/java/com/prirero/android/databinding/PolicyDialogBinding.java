/*
 * Exposes the frame layout, toolbar and web view of the policy_dialog layout through one binding
 * object. inflate creates the views from the layout. bind checks that each required child exists
 * before constructing the binding, and getRoot returns the LinearLayout root that holds them.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class PolicyDialogBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public final WebView webview;

  private PolicyDialogBinding(LinearLayout rootView, FrameLayout frameLayout,
      Toolbar toolbar, WebView webview) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PolicyDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PolicyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.policy_dialog, parent, false);
    // Only reached with attachToParent true, which needs a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PolicyDialogBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run frameLayout, then toolbar, then webview. If toolbar is missing, id is
    // R.id.toolbar at the break, webview is never looked up, and the exception message names the
    // toolbar id.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new PolicyDialogBinding((LinearLayout) rootView, frameLayout, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
