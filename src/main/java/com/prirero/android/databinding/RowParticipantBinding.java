/*
 * Provides typed references to the participant image, name and subtitle of the row_participant
 * layout, rooted in a ConstraintLayout. Both inflate overloads inflate the layout and call bind.
 * bind looks up the three children in a fixed order and throws a NullPointerException naming the
 * first missing id; only when all three exist does the private constructor record them.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowParticipantBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView participantImage;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Private, so instances come only from bind, which guarantees every stored view is non-null.
   */
  private RowParticipantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView participantImage, @NonNull TextView participantName,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.subtitle = subtitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, not attachment, so the returned view is the row
    // itself. A true attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParticipantBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup. For example, a layout lacking participant_name breaks
    // with id equal to R.id.participant_name, and the subtitle lookup is skipped.
    int id;
    missingId: {
      id = R.id.participant_image;
      ImageView participantImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.participant_image);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = (TextView) ViewBindings.findChildViewById(rootView, R.id.participant_name);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      return new RowParticipantBinding((ConstraintLayout) rootView, participantImage,
          participantName, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
