/*
 * Binds fragment_push_vote, a RelativeLayout-rooted layout with an app bar, chart container,
 * question block, voting list and a waiting panel with its own title, image and button. inflate
 * inflates the layout without attaching, optionally adds it to the parent, and hands it to bind.
 * bind resolves thirteen child views by ID in a fixed order among the root's descendants, leaving
 * at the first missing one with a NullPointerException that names its resource. When every lookup
 * succeeds, the root is cast to RelativeLayout and all views are stored in final public fields, so
 * the holder never changes after construction.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentPushVoteBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appbar;

  public final FrameLayout chart;

  public final CollapsingToolbarLayout collapsingLayout;

  public final ProgressBar progress;

  public final TextView questionHint;

  public final LinearLayout questionLayout;

  /**
   * Typed as plain View because bind stores it without a cast, so any view class with this ID is
   * accepted.
   */
  public final View questionSeparator;

  public final TextView questionText;

  public final RelativeLayout rlWaiting;

  public final RecyclerView votingList;

  public final Button votingWaitingButton;

  public final ImageView votingWaitingImage;

  public final TextView votingWaitingTitle;

  private FragmentPushVoteBinding(final RelativeLayout rootView, final AppBarLayout appbar,
      final FrameLayout chart, final CollapsingToolbarLayout collapsingLayout, final ProgressBar progress,
      final TextView questionHint, final LinearLayout questionLayout, final View questionSeparator,
      final TextView questionText, final RelativeLayout rlWaiting, final RecyclerView votingList,
      final Button votingWaitingButton, final ImageView votingWaitingImage,
      final TextView votingWaitingTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chart = chart;
    this.collapsingLayout = collapsingLayout;
    this.progress = progress;
    this.questionHint = questionHint;
    this.questionLayout = questionLayout;
    this.questionSeparator = questionSeparator;
    this.questionText = questionText;
    this.rlWaiting = rlWaiting;
    this.votingList = votingList;
    this.votingWaitingButton = votingWaitingButton;
    this.votingWaitingImage = votingWaitingImage;
    this.votingWaitingTitle = votingWaitingTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPushVoteBinding inflate(final LayoutInflater LayoutInflater) {
    return inflate(LayoutInflater, null, false);
  }

  public static FragmentPushVoteBinding inflate(final LayoutInflater LayoutInflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attach false makes the inflater return the layout root itself rather than parent, while a
    // non-null parent still supplies layout params.
    final View root = LayoutInflater.inflate(R.layout.fragment_push_vote, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPushVoteBinding bind(final View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the missing one there; e.g. if
    // appbar and chart exist but collapsing_layout does not, the message names collapsing_layout
    // and later IDs are never looked up.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null for a root that is not a ViewGroup, which then reports appbar as missing.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chart;
      FrameLayout chart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      // A view found under this ID but of another class throws ClassCastException here, before the
      // null check, instead of the missing-view error.
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questionHint;
      TextView questionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionHint == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionSeparator;
      // No cast is applied, so only absence, not the view's type, can fail this step.
      View questionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (questionSeparator == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rlWaiting;
      RelativeLayout rlWaiting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWaiting == null) {
        break missingId;
      }

      id = R.id.votingList;
      RecyclerView votingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (votingList == null) {
        break missingId;
      }

      id = R.id.votingWaitingButton;
      Button votingWaitingButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (votingWaitingButton == null) {
        break missingId;
      }

      id = R.id.votingWaitingImage;
      ImageView votingWaitingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (votingWaitingImage == null) {
        break missingId;
      }

      id = R.id.votingWaitingTitle;
      TextView votingWaitingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votingWaitingTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even after all thirteen
      // children were found.
      return new FragmentPushVoteBinding((RelativeLayout) rootView, appbar, chart, collapsingLayout, progress, questionHint, questionLayout, questionSeparator, questionText, rlWaiting, votingList, votingWaitingButton, votingWaitingImage, votingWaitingTitle);
    }
    // Converts the last attempted ID into its package:type/entry name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
