/*
 * Binds the preference_multiline layout to typed fields; its title, summary and widget frame use
 * the platform's android.R ids rather than app ids. bind looks each one up under the root and
 * returns a binding only if all three exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class PreferenceMultilineBinding {
  private final LinearLayout rootView;

  public final TextView summary;

  public final TextView title;

  public final LinearLayout widgetFrame;

  private PreferenceMultilineBinding(LinearLayout rootView, TextView summary,
      TextView title, LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PreferenceMultilineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PreferenceMultilineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreferenceMultilineBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // android.R.id values are framework ids, so if this lookup fails, getResourceName reports
      // the name with the android package prefix rather than the app's.
      id = android.R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      // widget_frame must be a LinearLayout in this layout; any other ViewGroup type here makes
      // the cast throw ClassCastException.
      LinearLayout widgetFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new PreferenceMultilineBinding((LinearLayout) rootView, summary, title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
