/*
 * Wraps one inflated in_app_notification_layout tree and keeps direct references to its root and
 * four named children, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves every child once and either returns a complete
 * binding or throws, so no partly filled instance exists. The root is a LinearLayout that also
 * serves as the bottom-sheet field.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class InAppNotificationLayoutBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child.
     */
    public final LinearLayout inAppNotificationBottomSheet;

    public final RelativeLayout inAppNotificationContainer;

    public final ImageView inAppNotificationImage;

    public final TextView inAppNotificationSubtitle;

    public final TextView inAppNotificationTitle;

    public final View getRoot() {
        return getRootView();
    }

  private InAppNotificationLayoutBinding(LinearLayout rootView, LinearLayout inAppNotificationBottomSheet, RelativeLayout inAppNotificationContainer, ImageView inAppNotificationImage, TextView inAppNotificationSubtitle, TextView inAppNotificationTitle) {
    this.rootView = rootView;
    this.inAppNotificationBottomSheet = inAppNotificationBottomSheet;
    this.inAppNotificationContainer = inAppNotificationContainer;
    this.inAppNotificationImage = inAppNotificationImage;
    this.inAppNotificationSubtitle = inAppNotificationSubtitle;
    this.inAppNotificationTitle = inAppNotificationTitle;
  }

    public final LinearLayout getRootView() {
        return rootView;
    }

    public static InAppNotificationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false, so the parent only supplies layout parameters and
     * attaching is a separate addView call. When attachToParent is true, parent must be non-null,
     * or addView throws a NullPointerException.
     */
    public static InAppNotificationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.in_app_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InAppNotificationLayoutBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child is checked.
        LinearLayout inAppNotificationBottomSheet = (LinearLayout) rootView;

    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
        missingId:
        {
            id = R.id.inAppNotificationContainer;
            RelativeLayout inAppNotificationContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (inAppNotificationContainer == null) {
                break missingId;
            }

            id = R.id.inAppNotificationImage;
            ImageView inAppNotificationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppNotificationImage == null) {
                break missingId;
            }

            id = R.id.inAppNotificationSubtitle;
            TextView inAppNotificationSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inAppNotificationSubtitle == null) {
                break missingId;
            }

            id = R.id.inAppNotificationTitle;
            TextView inAppNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inAppNotificationTitle == null) {
                break missingId;
            }

            return new InAppNotificationLayoutBinding((LinearLayout) rootView, inAppNotificationBottomSheet, inAppNotificationContainer, inAppNotificationImage, inAppNotificationSubtitle, inAppNotificationTitle);
        }
        // With the image missing, for example, id is R.id.inAppNotificationImage and the message
        // names that entry. The String can share the label's name because labels have their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
