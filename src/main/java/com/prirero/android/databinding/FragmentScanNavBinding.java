/*
 * Binds fragment_scan_nav, a RelativeLayout-rooted layout holding a camera container with
 * crosshairs, two QR image and container pairs, a progress bar and a web-view container. inflate
 * inflates the layout without attaching, adds it to the parent on request, and passes it to bind.
 * bind resolves eight children by ID in a fixed order among the root's descendants and throws
 * NullPointerException with the first missing ID's resource name. The root also fills the
 * container field, so container and getRoot refer to the same view, and every field is final once
 * built.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.prirero.android.R;

import app.CrosshairView;
import androidx.viewbinding.ViewBindings;

public final class FragmentScanNavBinding {
  private final RelativeLayout rootView;

  public final LinearLayout cameraContainer;

  public final CrosshairView cameraCrosshairs;

  /**
   * Not looked up by ID; bind stores the root here, making it the same object that getRoot
   * returns.
   */
  public final RelativeLayout container;

  public final ImageView imageQrCode;

  public final ImageView imageQrCodeScreen;

  public final ProgressBar loadingProgressBar;

  public final LinearLayout qrContainer;

  public final LinearLayout qrContainerScreen;

  public final LinearLayout scanWebviewContainer;

  private FragmentScanNavBinding(final RelativeLayout rootView, final LinearLayout cameraContainer,
      final CrosshairView cameraCrosshairs, final RelativeLayout container,
      final ImageView imageQrCode, final ImageView imageQrCodeScreen,
      final ProgressBar loadingProgressBar, final LinearLayout qrContainer,
      final LinearLayout qrContainerScreen, final LinearLayout scanWebviewContainer) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraCrosshairs = cameraCrosshairs;
    this.container = container;
    this.imageQrCode = imageQrCode;
    this.imageQrCodeScreen = imageQrCodeScreen;
    this.loadingProgressBar = loadingProgressBar;
    this.qrContainer = qrContainer;
    this.qrContainerScreen = qrContainerScreen;
    this.scanWebviewContainer = scanWebviewContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentScanNavBinding inflate(final LayoutInflater LayoutInflater) {
    return inflate(LayoutInflater, null, false);
  }

  public static FragmentScanNavBinding inflate(final LayoutInflater LayoutInflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach false returns the layout root itself, while a non-null parent still provides layout
    // params.
    final View root = LayoutInflater.inflate(R.layout.fragment_scan_nav, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScanNavBinding bind(final View rootView) {
    int id;

    // id is reassigned before each lookup, so after a break it holds the missing ID; e.g. with
    // everything up to qr_container present but qr_container_screen absent, the message names
    // qr_container_screen and scan_webview_container is never searched.
    missingId: {
      id = R.id.camera_container;
      // findChildViewById never matches rootView itself and returns null when rootView is not a
      // ViewGroup, which then reports camera_container as missing.
      LinearLayout cameraContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_crosshairs;
      CrosshairView cameraCrosshairs = (CrosshairView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCrosshairs == null) {
        break missingId;
      }

      // A non-null root of the wrong type throws ClassCastException here, after the camera lookups
      // succeed but before the QR lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image_qr_code;
      // A view with this ID that is not an ImageView throws ClassCastException on this cast rather
      // than the missing-view error.
      ImageView imageQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.image_qr_code_screen;
      ImageView imageQrCodeScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageQrCodeScreen == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.qr_container;
      LinearLayout qrContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qr_container_screen;
      LinearLayout qrContainerScreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrContainerScreen == null) {
        break missingId;
      }

      id = R.id.scan_webview_container;
      LinearLayout scanWebviewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanWebviewContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again; it is the same instance already held in
      // container.
      return new FragmentScanNavBinding((RelativeLayout) rootView, cameraContainer, cameraCrosshairs, container, imageQrCode, imageQrCodeScreen, loadingProgressBar, qrContainer, qrContainerScreen, scanWebviewContainer);
    }
    // getResourceName converts the last attempted ID into its package:type/entry form, which
    // becomes the message suffix.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
