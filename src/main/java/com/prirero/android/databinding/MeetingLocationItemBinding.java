/*
 * Binds the meeting_location_item tree, a CardView showing a location's name, details and
 * capacity, to typed fields. bind looks up the three text views and returns a binding only when
 * all exist. Otherwise it throws with the first missing id's name. The card field is the root
 * itself.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class MeetingLocationItemBinding {
    private final CardView rootView;

    public final TextView locationCapacityTv;

    /**
     * Holds the same CardView as rootView; bind does not search for it.
     */
    public final CardView locationCardView;

    public final TextView locationDetailsTv;

    public final TextView locationNameTv;

    public final View getRoot() {
        return getRootView();
    }

  private MeetingLocationItemBinding(CardView rootView,
            TextView locationCapacityTv, CardView locationCardView,
            TextView locationDetailsTv, TextView locationNameTv) {
    this.rootView = rootView;
    this.locationCapacityTv = locationCapacityTv;
    this.locationCardView = locationCardView;
    this.locationDetailsTv = locationDetailsTv;
    this.locationNameTv = locationNameTv;
  }

    public final CardView getRootView() {
        return rootView;
    }

    public static MeetingLocationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeetingLocationItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching is a separate
        // addView call when requested and requires a non-null parent.
        View root = inflater.inflate(R.layout.meeting_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetingLocationItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.locationCapacityTv;
            TextView locationCapacityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationCapacityTv == null) {
                break missingId;
            }

            // id is not reassigned here, but every later break is preceded by a new id, so reports
            // stay accurate. A root that is not a CardView throws ClassCastException at this cast,
            // after the capacity lookup.
            CardView locationCardView = (CardView) rootView;

            id = R.id.locationDetailsTv;
            TextView locationDetailsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationDetailsTv == null) {
                break missingId;
            }

            id = R.id.locationNameTv;
            TextView locationNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationNameTv == null) {
                break missingId;
            }

            // Checks run capacity, details, then name, so with details and name both absent the
            // message names locationDetailsTv.
            return new MeetingLocationItemBinding((CardView) rootView, locationCapacityTv,
                    locationCardView, locationDetailsTv, locationNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
