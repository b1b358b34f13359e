/*
 * Binds the row_meeting_schedule layout to typed references for its line image and time text.
 * inflate creates the row and passes its root to bind, which checks both child views in turn and
 * throws, naming the first absent id. Otherwise the private constructor stores both views with the
 * root.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowMeetingScheduleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView time;

  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  private RowMeetingScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.line = line;
    this.time = time;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowMeetingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens by hand below, so bind
    // still receives the row root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_meeting_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMeetingScheduleBinding bind(@NonNull View rootView) {
    // Holds the id being searched: if line is missing the message names line, otherwise time.
    int id;
    missingId: {
      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the inflated root is a RelativeLayout.
      return new RowMeetingScheduleBinding((RelativeLayout) rootView, line, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
