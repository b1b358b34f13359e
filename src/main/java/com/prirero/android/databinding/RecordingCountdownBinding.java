/*
 * Holds the root and the single countdown text view of the recording_countdown layout. inflate
 * creates the views, and bind finds the text view by id, throwing if it is absent, so tvCountdown
 * is never null in a returned binding.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RecordingCountdownBinding {
  private final LinearLayout rootView;

  public final TextView tvCountdown;

  private RecordingCountdownBinding(LinearLayout rootView,
      TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordingCountdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordingCountdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attaching, the root is added at the end of parent's children via addView, after
    // inflation has already used parent for layout parameters.
    View root = inflater.inflate(R.layout.recording_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordingCountdownBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCountdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecordingCountdownBinding((LinearLayout) rootView, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
