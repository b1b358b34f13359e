/*
 * Wraps one inflated agenda banner row so callers reach its six child views through typed fields.
 * Either inflate method loads the row layout and hands the root to bind, which looks up each
 * required child in a fixed order. Only when every lookup succeeds does bind build an instance
 * through the private constructor. bind also works on a row inflated elsewhere, and the live
 * indicator child is held as a nested AgendaLiveIndicatorBinding rather than a raw view.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowAgendaBannerBinding {
    /**
     * Root of the row; bind casts the view it is given to FrameLayout, so a root of any other type
     * fails there with ClassCastException.
     */
    private final FrameLayout rootView;

    public final TextView endTime;

    public final ImageView image;

    public final AgendaLiveIndicatorBinding liveIndicator;

    public final ConstraintLayout rowAgendaContainer;

    public final TextView startTime;

    public final TextView title;

    private RowAgendaBannerBinding(FrameLayout rootView,
                                   TextView endTime, ImageView image,
                                   AgendaLiveIndicatorBinding liveIndicator,
                                   ConstraintLayout rowAgendaContainer,
                                   TextView startTime, TextView title) {
        this.rootView = rootView;
        this.endTime = endTime;
        this.image = image;
        this.liveIndicator = liveIndicator;
        this.rowAgendaContainer = rowAgendaContainer;
        this.startTime = startTime;
        this.title = title;
    }

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public static RowAgendaBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaBannerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
        // a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.row_agenda_banner, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so passing true with a null parent throws
            // on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAgendaBannerBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a check fails and control leaves the nested ifs,
        // it names the first missing view.
        missingId:
        {
            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, R.id.endTime);
            if (endTime != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    id = R.id.live_indicator;
                    View liveIndicator = ViewBindings.findChildViewById(rootView, R.id.live_indicator);
                    if (liveIndicator != null) {
                        // Wrapped right after the view is found and before the later lookups, so
                        // anything this call throws surfaces ahead of the checks for
                        // rowAgendaContainer, startTime and title.
                        AgendaLiveIndicatorBinding binding_liveIndicator = AgendaLiveIndicatorBinding.bind(liveIndicator);
                        id = R.id.rowAgendaContainer;
                        ConstraintLayout rowAgendaContainer = ViewBindings.findChildViewById(rootView, R.id.rowAgendaContainer);
                        if (rowAgendaContainer != null) {
                            id = R.id.startTime;
                            TextView startTime = ViewBindings.findChildViewById(rootView, R.id.startTime);
                            if (startTime != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                if (title != null) {
                                    return new RowAgendaBannerBinding((FrameLayout) rootView, endTime, image,
                                            binding_liveIndicator, rowAgendaContainer, startTime, title);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if endTime and image are present but live_indicator is not, id is
        // R.id.live_indicator and the message ends with a name of the form
        // package:id/live_indicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
