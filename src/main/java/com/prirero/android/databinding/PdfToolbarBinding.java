/*
 * Binds the five image buttons of the pdf_toolbar layout to typed fields. Callers either inflate
 * the layout, optionally attaching it to a parent, or pass an existing view to bind. bind checks
 * the buttons one after another and stops at the first missing one, so a binding object exists
 * only when every button was found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class PdfToolbarBinding {
  private final LinearLayout rootView;

  public final ImageView annotateButton;

  public final ImageView gridButton;

  public final ImageView qaButton;

  public final ImageView searchButton;

  public final ImageView shareButton;

  private PdfToolbarBinding(LinearLayout rootView, ImageView annotateButton,
      ImageView gridButton, ImageView qaButton, ImageView searchButton,
      ImageView shareButton) {
    this.rootView = rootView;
    this.annotateButton = annotateButton;
    this.gridButton = gridButton;
    this.qaButton = qaButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PdfToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PdfToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfToolbarBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step writes id before its lookup, so after a break id holds the one that failed. For
    // example, if gridButton is absent, the annotateButton lookup succeeded, id equals
    // R.id.gridButton, and qaButton, searchButton and shareButton are never looked up.
    missingId: {
      id = R.id.annotateButton;
      ImageView annotateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (annotateButton == null) {
        break missingId;
      }

      id = R.id.gridButton;
      ImageView gridButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.qaButton;
      ImageView qaButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qaButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new PdfToolbarBinding((LinearLayout) rootView, annotateButton, gridButton, qaButton,
          searchButton, shareButton);
    }
    // getResourceName turns the numeric id into its resource name for the message. If the id is
    // not known to rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
