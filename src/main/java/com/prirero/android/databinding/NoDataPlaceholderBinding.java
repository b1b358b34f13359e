/*
 * Binds the no_data_placeholder tree, a LinearLayout with an image, a title, a description and a
 * MaterialButton, to typed fields. bind resolves the four children in order and builds the binding
 * only if all exist. The first one absent is reported by resource name in a NullPointerException.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.prirero.android.R;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

public final class NoDataPlaceholderBinding {
    private final LinearLayout rootView;

    public final MaterialButton noDataButton;

    /**
     * Refers to the root LinearLayout itself, so it and getRootView return the same object.
     */
    public final LinearLayout noDataCL;

    public final TextView noDataDescription;

    public final ImageView noDataImg;

    public final TextView noDataTitle;

    public final View getRoot() {
        return getRootView();
    }

  private NoDataPlaceholderBinding(LinearLayout rootView,
            MaterialButton noDataButton, LinearLayout noDataCL,
            TextView noDataDescription, ImageView noDataImg,
            TextView noDataTitle) {
    this.rootView = rootView;
    this.noDataButton = noDataButton;
    this.noDataCL = noDataCL;
    this.noDataDescription = noDataDescription;
    this.noDataImg = noDataImg;
    this.noDataTitle = noDataTitle;
  }

    public final LinearLayout getRootView() {
        return rootView;
    }

    public static NoDataPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoDataPlaceholderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the parent only shapes layout params. addView attaches when
        // requested, and a null parent then throws.
        View root = inflater.inflate(R.layout.no_data_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoDataPlaceholderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Resource ids here are snake_case while the fields are camelCase, except noDataImg,
            // so the error message uses the resource spelling, such as a name ending in
            // id/no_data_button.
            id = R.id.no_data_button;
            MaterialButton noDataButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (noDataButton == null) {
                break missingId;
            }

            // id is not changed here, but every later break is preceded by a new id, so the report
            // stays accurate. A root of another type throws ClassCastException at this cast.
            LinearLayout noDataCL = (LinearLayout) rootView;

            id = R.id.no_data_description;
            TextView noDataDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataDescription == null) {
                break missingId;
            }

            id = R.id.noDataImg;
            ImageView noDataImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (noDataImg == null) {
                break missingId;
            }

            id = R.id.no_data_title;
            TextView noDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataTitle == null) {
                break missingId;
            }

            return new NoDataPlaceholderBinding((LinearLayout) rootView, noDataButton, noDataCL,
                    noDataDescription, noDataImg, noDataTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
