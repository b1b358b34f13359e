/*
 * Wraps the row_diagnostic_notices layout: a LinearLayout root with TextViews for a notice's
 * date-time, subtitle and title. Callers inflate through either overload, which routes the new
 * root through bind. bind looks the three views up by id and fails with a NullPointerException
 * naming the first one missing.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowDiagnosticNoticesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeDateTime;

  @NonNull
  public final TextView noticeSubtitle;

  @NonNull
  public final TextView noticeTitle;

  private RowDiagnosticNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeDateTime, @NonNull TextView noticeSubtitle,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeDateTime = noticeDateTime;
    this.noticeSubtitle = noticeSubtitle;
    this.noticeTitle = noticeTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDiagnosticNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDiagnosticNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attachment is done separately and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.row_diagnostic_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDiagnosticNoticesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The checks run date-time, subtitle, title, with id updated before each. A layout missing
    // both subtitle and title reports only notice_subtitle.
    missingId: {
      id = R.id.notice_date_time;
      TextView noticeDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTime == null) {
        break missingId;
      }

      id = R.id.notice_subtitle;
      TextView noticeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeSubtitle == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RowDiagnosticNoticesBinding((LinearLayout) rootView, noticeDateTime, noticeSubtitle,
          noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
