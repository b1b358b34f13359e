/*
 * Holds typed references to the row_voting_question layout: a LinearLayout root with six required
 * children, namely two images, two text views, a progress bar and an inner ConstraintLayout.
 * inflate builds the view tree and hands its root to bind. bind resolves the children in a fixed
 * order and returns a holder only when every one exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent ID.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowVotingQuestionBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout-rooted rows. getRootLayout
   * returns that type, and bind casts to it.
   */
  private final LinearLayout rootView;

  public final ImageView check;

  public final TextView description;

  public final ImageView image;

  public final ProgressBar loadingIndicator;

  /**
   * Unlike the root, this ConstraintLayout is a child found by the rowContent ID, so it must exist
   * below the root.
   */
  public final ConstraintLayout rowContent;

  public final TextView title;

  private RowVotingQuestionBinding(LinearLayout rootView, ImageView check,
      TextView description, ImageView image,
      ProgressBar loadingIndicator, ConstraintLayout rowContent,
      TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.description = description;
    this.image = image;
    this.loadingIndicator = loadingIndicator;
    this.rowContent = rowContent;
    this.title = title;
  }

  public final View getRoot() {
    return getRootLayout();
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  public static RowVotingQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. Attaching happens only through
   * addView when attachToParent is true.
   */
  public static RowVotingQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_voting_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: check, description, image, loadingIndicator, rowContent, title. For example, if
   * loadingIndicator is missing, three lookups succeed, id stays at R.id.loadingIndicator, and
   * rowContent and title are not searched.
   */
  public static RowVotingQuestionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rowContent;
      // A view under rowContent that is not a ConstraintLayout fails with ClassCastException here,
      // not with the missing-ID error.
      ConstraintLayout rowContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The root must be a LinearLayout for the cast to
      // succeed.
      return new RowVotingQuestionBinding((LinearLayout) rootView, check, description, image,
          loadingIndicator, rowContent, title);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
