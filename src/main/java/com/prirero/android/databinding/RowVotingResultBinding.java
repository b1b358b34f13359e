/*
 * Binds the views of the row_voting_result layout, a LinearLayout root holding a color view, an
 * image, a ConstraintLayout and text views for title, description, rank, vote count, label and
 * percent, to typed final fields. Both inflate overloads end in bind, and a caller may also pass
 * an already inflated row to bind directly. bind resolves every child by id once, so later code
 * reads the fields instead of searching the tree again. It fails fast, naming the id, when the
 * layout lacks any of them.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowVotingResultBinding implements ViewBinding {
  /**
   * Root of the row, exposed only through getRoot; bind casts the given view to LinearLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View answerColor;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final TextView rankValue;

  @NonNull
  public final ConstraintLayout rowContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView votesCount;

  @NonNull
  public final TextView votesLabel;

  @NonNull
  public final TextView votesPercent;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private RowVotingResultBinding(@NonNull LinearLayout rootView, @NonNull View answerColor,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView rankLabel,
      @NonNull TextView rankValue, @NonNull ConstraintLayout rowContent, @NonNull TextView title,
      @NonNull TextView votesCount, @NonNull TextView votesLabel, @NonNull TextView votesPercent) {
    this.rootView = rootView;
    this.answerColor = answerColor;
    this.description = description;
    this.image = image;
    this.rankLabel = rankLabel;
    this.rankValue = rankValue;
    this.rowContent = rowContent;
    this.title = title;
    this.votesCount = votesCount;
    this.votesLabel = votesLabel;
    this.votesPercent = votesPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVotingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied until the row is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVotingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the row itself rather
    // than the parent, which is what bind expects; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.row_voting_result, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVotingResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each found view falls through to the next lookup, and only reaching the return builds the
    // binding. For example, if answerColor is found but description is not, id still holds
    // R.id.description at the break, and the exception names description.
    missingId: {
      id = R.id.answerColor;
      View answerColor = ViewBindings.findChildViewById(rootView, id);
      if (answerColor == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rankLabel;
      TextView rankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.rankValue;
      TextView rankValue = ViewBindings.findChildViewById(rootView, id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.id.rowContent;
      ConstraintLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.votesCount;
      TextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      id = R.id.votesLabel;
      TextView votesLabel = ViewBindings.findChildViewById(rootView, id);
      if (votesLabel == null) {
        break missingId;
      }

      id = R.id.votesPercent;
      TextView votesPercent = ViewBindings.findChildViewById(rootView, id);
      if (votesPercent == null) {
        break missingId;
      }

      return new RowVotingResultBinding((LinearLayout) rootView, answerColor, description, image,
          rankLabel, rankValue, rowContent, title, votesCount, votesLabel, votesPercent);
    }
    // Reached only after a break; turns the numeric id into its resource name so the message
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
