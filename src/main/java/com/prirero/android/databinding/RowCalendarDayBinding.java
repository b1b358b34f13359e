/*
 * Wraps the row_calendar_day layout: a RelativeLayout root holding the day and weekday TextViews
 * and a selection view. The inflate overloads create the layout and hand the root to bind. bind
 * checks the three looked-up views in a fixed order and throws a NullPointerException naming the
 * first missing one.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowCalendarDayBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  /**
   * This is the root itself, not a looked-up child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout dayLayoutContainer;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * Kept as a plain View with no cast, so a view of any type carrying that id is accepted.
   */
  @NonNull
  public final View selection;

  private RowCalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull RelativeLayout dayLayoutContainer, @NonNull TextView dayOfWeek,
      @NonNull View selection) {
    this.rootView = rootView;
    this.day = day;
    this.dayLayoutContainer = dayLayoutContainer;
    this.dayOfWeek = dayOfWeek;
    this.selection = selection;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalendarDayBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run as day, dayOfWeek, selection. Only the first absent one is reported, because the
    // break skips the rest.
    missingId: {
      id = R.id.day;
      TextView day = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // There is no lookup or null check here and id stays at R.id.day. A root that is not a
      // RelativeLayout fails with ClassCastException at this cast, before dayOfWeek is searched.
      RelativeLayout dayLayoutContainer = (RelativeLayout) rootView;

      id = R.id.dayOfWeek;
      TextView dayOfWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.selection;
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new RowCalendarDayBinding((RelativeLayout) rootView, day, dayLayoutContainer,
          dayOfWeek, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
