/*
 * Holds typed references to the row_video_call_active_speaker layout: nine children under a
 * ConstraintLayout root, namely four FrameLayouts and five TextViews. inflate builds the tree and
 * hands its root to bind. bind looks up every child by ID in a fixed order and stops at the first
 * absent one, then throws a NullPointerException with that ID's resource name. All nine must
 * exist; no field is optional. Callers then reach the containers and labels directly through the
 * public final fields instead of searching the tree again.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowVideoCallActiveSpeakerBinding {
  private final ConstraintLayout rootView;

  public final TextView embeddedLabel;

  public final FrameLayout mainContainer;

  public final TextView mainName;

  public final TextView mainShortName;

  public final FrameLayout topActive;

  public final FrameLayout topContainer;

  public final TextView topName;

  public final TextView topShortName;

  public final FrameLayout wrapTopContainer;

  /**
   * Private and called only from bind, after every reference has been checked for null.
   */
  private RowVideoCallActiveSpeakerBinding(ConstraintLayout rootView,
      TextView embeddedLabel, FrameLayout mainContainer,
      TextView mainName, TextView mainShortName,
      FrameLayout topActive, FrameLayout topContainer,
      TextView topName, TextView topShortName,
      FrameLayout wrapTopContainer) {
    this.rootView = rootView;
    this.embeddedLabel = embeddedLabel;
    this.mainContainer = mainContainer;
    this.mainName = mainName;
    this.mainShortName = mainShortName;
    this.topActive = topActive;
    this.topContainer = topContainer;
    this.topName = topName;
    this.topShortName = topShortName;
    this.wrapTopContainer = wrapTopContainer;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static RowVideoCallActiveSpeakerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowVideoCallActiveSpeakerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's own root. That root is what
    // bind expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.row_video_call_active_speaker, parent, false);
    // A null parent with attachToParent true would fail at addView. The one-argument overload
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: embedded_label, main_container, main_name, main_short_name, top_active,
   * top_container, top_name, top_short_name, wrap_top_container. For example, if main_name is
   * missing, the first two lookups succeed, id is left at R.id.main_name, and the six later IDs
   * are never searched.
   */
  public static RowVideoCallActiveSpeakerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.embedded_label;
      TextView embeddedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (embeddedLabel == null) {
        break missingId;
      }

      id = R.id.main_container;
      // The cast assumes the view under this ID is a FrameLayout. A view of another class throws
      // ClassCastException here rather than the missing-ID error.
      FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_name;
      TextView mainName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainName == null) {
        break missingId;
      }

      id = R.id.main_short_name;
      TextView mainShortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainShortName == null) {
        break missingId;
      }

      id = R.id.top_active;
      FrameLayout topActive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topActive == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_name;
      TextView topName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.top_short_name;
      TextView topShortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topShortName == null) {
        break missingId;
      }

      id = R.id.wrap_top_container;
      FrameLayout wrapTopContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapTopContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The root cast happens last.
      return new RowVideoCallActiveSpeakerBinding((ConstraintLayout) rootView, embeddedLabel,
          mainContainer, mainName, mainShortName, topActive, topContainer, topName, topShortName,
          wrapTopContainer);
    }
    // Uses the root's Resources to turn the failed numeric ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
