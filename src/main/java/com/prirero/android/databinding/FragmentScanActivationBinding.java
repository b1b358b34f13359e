/*
 * Binds fragment_scan_activation, a RelativeLayout-rooted layout with a camera container,
 * crosshair overlay, progress bar, QR code image and scan text. inflate inflates the layout
 * without attaching, optionally adds it to the parent, and passes it to bind. bind looks up five
 * children by ID in order, stops at the first missing one and throws with its resource name. The
 * root itself also fills the container field, so container and getRoot return the same object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import app.CrosshairView;
import androidx.viewbinding.ViewBindings;

public final class FragmentScanActivationBinding {
  private final RelativeLayout rootView;

  public final LinearLayout cameraContainer;

  public final CrosshairView cameraCrosshairs;

  /**
   * Not looked up by ID: bind stores the root here, so it is the same view as getRoot.
   */
  public final RelativeLayout container;

  public final ProgressBar loadingProgressBar;

  public final ImageView qrCode;

  public final TextView scanText;

  private FragmentScanActivationBinding(final RelativeLayout rootView,
      final LinearLayout cameraContainer, final CrosshairView cameraCrosshairs,
      final RelativeLayout container, final ProgressBar loadingProgressBar, final ImageView qrCode,
      final TextView scanText) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraCrosshairs = cameraCrosshairs;
    this.container = container;
    this.loadingProgressBar = loadingProgressBar;
    this.qrCode = qrCode;
    this.scanText = scanText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentScanActivationBinding inflate(final LayoutInflater LayoutInflater) {
    return inflate(LayoutInflater, null, false);
  }

  public static FragmentScanActivationBinding inflate(final LayoutInflater LayoutInflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach false returns the inflated root itself; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    final View root = LayoutInflater.inflate(R.layout.fragment_scan_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScanActivationBinding bind(final View rootView) {
    int id;

    // id tracks the current lookup so the code after this block can report which view was missing.
    missingId: {
      id = R.id.camera_container;
      // findChildViewById skips rootView itself and returns null when rootView is not a ViewGroup,
      // which would report camera_container as missing.
      LinearLayout cameraContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_crosshairs;
      CrosshairView cameraCrosshairs = (CrosshairView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCrosshairs == null) {
        break missingId;
      }

      // Cast after the two camera lookups, so a root of the wrong type that still has those
      // children throws ClassCastException here, while missing camera views are reported first by
      // the ID error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      // Casts the root once more; it is the same object already stored as container.
      return new FragmentScanActivationBinding((RelativeLayout) rootView, cameraContainer, cameraCrosshairs, container, loadingProgressBar, qrCode, scanText);
    }
    // Turns the last attempted ID into its package:type/entry name for the message, e.g. the
    // qr_code entry when the camera views and progress bar were found but no QR image was.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
