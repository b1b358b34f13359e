/*
 * Wraps the fingerprint dialog's inflated view tree and exposes its child views as typed final
 * fields. Either inflate overload inflates the layout and hands the root to bind, and bind may
 * also be called directly on an existing root. bind resolves each child by id in a fixed order and
 * only then calls the private constructor, so an instance never exists with an unresolved view.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the fingerprint_dialog layout.
 */
public final class FingerprintDialogBinding {
  /**
   * Root of the tree. bind stores this same object here and in fingerprintDialog, so both always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ConstraintLayout fingerprintDialog;

  @NonNull
  public final TextView fingerprintHint;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView noFingerprintAlertTextView;

  @NonNull
  public final Button useMasterButton;

  private FingerprintDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull ConstraintLayout fingerprintDialog, @NonNull TextView fingerprintHint,
      @NonNull ImageView fingerprintIcon, @NonNull TextView noFingerprintAlertTextView,
      @NonNull Button useMasterButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fingerprintDialog = fingerprintDialog;
    this.fingerprintHint = fingerprintHint;
    this.fingerprintIcon = fingerprintIcon;
    this.noFingerprintAlertTextView = noFingerprintAlertTextView;
    this.useMasterButton = useMasterButton;
  }

  @NonNull
  public final View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public final ConstraintLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, which lets it build matching layout
   * params without adding anything; addView then attaches the root only when asked. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fingerprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException once cancel has been found.
      ConstraintLayout fingerprintDialog = (ConstraintLayout) rootView;

      id = R.id.fingerprintHint;
      TextView fingerprintHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintHint == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.noFingerprintAlertTextView;
      TextView noFingerprintAlertTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noFingerprintAlertTextView == null) {
        break missingId;
      }

      id = R.id.use_master_button;
      Button useMasterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (useMasterButton == null) {
        break missingId;
      }

      return new FingerprintDialogBinding(fingerprintDialog, cancel, fingerprintDialog, fingerprintHint,
          fingerprintIcon, noFingerprintAlertTextView, useMasterButton);
    }
    // id still holds the last id tried, so the message names exactly the view that was absent, as
    // a resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
