/*
 * Inflates or binds the agenda_live_indicator layout, holding its CardView root and the
 * liveIndicatorTv TextView found by id. bind throws a NullPointerException naming that id when the
 * TextView is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class AgendaLiveIndicatorBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView liveIndicatorTv;

  private AgendaLiveIndicatorBinding(@NonNull CardView rootView,
      @NonNull TextView liveIndicatorTv) {
    this.rootView = rootView;
    this.liveIndicatorTv = liveIndicatorTv;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static AgendaLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true adds the
    // view afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.agenda_live_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaLiveIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, liveIndicatorTv is the only id this block can report as missing.
    missingId: {
      id = R.id.liveIndicatorTv;
      TextView liveIndicatorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorTv == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a root of another type that does contain the
      // TextView passes the lookup and then fails with a ClassCastException.
      return new AgendaLiveIndicatorBinding((CardView) rootView, liveIndicatorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
