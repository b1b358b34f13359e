/*
 * Binds the row_qna layout under a ConstraintLayout root: the answering-now, participant name,
 * question and time texts, a participant image and a ConstraintLayout Barrier. inflate creates the
 * row and passes it to bind, which resolves the six children in declaration order. It stops at the
 * first missing one and throws a NullPointerException with its resource name. Only after all six
 * are found does the private constructor store them, so a returned binding never has a null field.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowQnaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answeringNowText;

  @NonNull
  public final ImageView participantImage;

  /**
   * A Barrier is a helper view of ConstraintLayout, so it is found by id like the visible children
   * and is equally required.
   */
  @NonNull
  public final Barrier participantImageAndNameBarrier;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  private RowQnaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answeringNowText,
      @NonNull ImageView participantImage, @NonNull Barrier participantImageAndNameBarrier,
      @NonNull TextView participantName, @NonNull TextView questionText,
      @NonNull TextView questionTime) {
    this.rootView = rootView;
    this.answeringNowText = answeringNowText;
    this.participantImage = participantImage;
    this.participantImageAndNameBarrier = participantImageAndNameBarrier;
    this.participantName = participantName;
    this.questionText = questionText;
    this.questionTime = questionTime;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters without attaching. Attachment, if requested, happens
    // through addView below so bind gets the row root, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.row_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQnaBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup, so the labeled break leaves the missing view's id here. With
    // answering_now_text present and participant_image absent, the message names
    // participant_image.
    int id;
    missingId: {
      id = R.id.answering_now_text;
      TextView answeringNowText = (TextView) ViewBindings.findChildViewById(rootView, R.id.answering_now_text);
      if (answeringNowText == null) {
        break missingId;
      }

      id = R.id.participant_image;
      ImageView participantImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.participant_image);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.participant_image_and_name_barrier;
      // If the view under this id is not a Barrier, the cast throws ClassCastException rather than
      // reaching the missing-view path.
      Barrier participantImageAndNameBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.participant_image_and_name_barrier);
      if (participantImageAndNameBarrier == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = (TextView) ViewBindings.findChildViewById(rootView, R.id.participant_name);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_text);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_time);
      if (questionTime == null) {
        break missingId;
      }

      return new RowQnaBinding((ConstraintLayout) rootView, answeringNowText, participantImage,
          participantImageAndNameBarrier, participantName, questionText, questionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
