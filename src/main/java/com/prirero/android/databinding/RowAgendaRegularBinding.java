/*
 * Wraps a regular agenda row: a FrameLayout root with eleven typed members. Among them are two
 * FlexboxLayouts, imagesLayout and tagsLayout, an ImageView registeredCheck, start and end times,
 * and a nested live indicator binding beside a separate verticalLiveIndicator view. inflate loads
 * the layout and hands the root to bind. bind checks the children in a fixed order and builds the
 * instance only when every one is present, otherwise throwing with the first missing ID.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RowAgendaRegularBinding {
    /**
     * Cast from the view passed to bind; a root that is not a FrameLayout throws
     * ClassCastException at the constructor call.
     */
    private final FrameLayout rootView;

    public final TextView endTime;

    public final View horizontalDivider;

    /**
     * Both this and tagsLayout are FlexboxLayout, the Flexbox library's layout, not a plain
     * ViewGroup.
     */
    public final FlexboxLayout imagesLayout;

    /**
     * A binding object built by AgendaLiveIndicatorBinding.bind, distinct from
     * verticalLiveIndicator, which is a plain View.
     */
    public final AgendaLiveIndicatorBinding liveIndicator;

    public final ImageView registeredCheck;

    public final ConstraintLayout rowAgendaContainer;

    public final TextView startTime;

    public final TextView subtitle;

    public final FlexboxLayout tagsLayout;

    public final TextView title;

    public final View verticalLiveIndicator;

    /**
     * Reached only through bind, after every view lookup returned non-null, so each view field is
     * set.
     */
    private RowAgendaRegularBinding(FrameLayout rootView, TextView endTime,
                                    View horizontalDivider, FlexboxLayout imagesLayout,
                                    AgendaLiveIndicatorBinding liveIndicator,
                                    ImageView registeredCheck,
                                    ConstraintLayout rowAgendaContainer,
                                    TextView startTime, TextView subtitle,
                                    FlexboxLayout tagsLayout, TextView title,
                                    View verticalLiveIndicator) {
        this.rootView = rootView;
        this.endTime = endTime;
        this.horizontalDivider = horizontalDivider;
        this.imagesLayout = imagesLayout;
        this.liveIndicator = liveIndicator;
        this.registeredCheck = registeredCheck;
        this.rowAgendaContainer = rowAgendaContainer;
        this.startTime = startTime;
        this.subtitle = subtitle;
        this.tagsLayout = tagsLayout;
        this.title = title;
        this.verticalLiveIndicator = verticalLiveIndicator;
    }

    /**
     * Same object as getRootView, typed as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * No parent: the root has no parent layout params and is not attached.
     */
    public static RowAgendaRegularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaRegularBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs.
        View root = inflater.inflate(R.layout.row_agenda_regular, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAgendaRegularBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a check fails it still holds that lookup's ID, and
        // the block's break leads to the error below.
        missingId:
        {
            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, R.id.endTime);
            if (endTime != null) {
                id = R.id.horizontalDivider;
                View horizontalDivider = ViewBindings.findChildViewById(rootView, R.id.horizontalDivider);
                if (horizontalDivider != null) {
                    id = R.id.imagesLayout;
                    FlexboxLayout imagesLayout = ViewBindings.findChildViewById(rootView, R.id.imagesLayout);
                    if (imagesLayout != null) {
                        id = R.id.live_indicator;
                        View liveIndicator = ViewBindings.findChildViewById(rootView, R.id.live_indicator);
                        if (liveIndicator != null) {
                            // Wrapped before registeredCheck is looked up, so whatever this call
                            // throws comes before any check of the later IDs.
                            AgendaLiveIndicatorBinding binding_liveIndicator = AgendaLiveIndicatorBinding.bind(liveIndicator);
                            id = R.id.registeredCheck;
                            ImageView registeredCheck = ViewBindings.findChildViewById(rootView, R.id.registeredCheck);
                            if (registeredCheck != null) {
                                id = R.id.rowAgendaContainer;
                                ConstraintLayout rowAgendaContainer = ViewBindings.findChildViewById(rootView, R.id.rowAgendaContainer);
                                if (rowAgendaContainer != null) {
                                    id = R.id.startTime;
                                    TextView startTime = ViewBindings.findChildViewById(rootView, R.id.startTime);
                                    if (startTime != null) {
                                        id = R.id.subtitle;
                                        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                                        if (subtitle != null) {
                                            id = R.id.tagsLayout;
                                            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, R.id.tagsLayout);
                                            if (tagsLayout != null) {
                                                id = R.id.title;
                                                TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                if (title != null) {
                                                    // Last of eleven lookups; reaching it means endTime
                                                    // through title were all found.
                                                    id = R.id.verticalLiveIndicator;
                                                    View verticalLiveIndicator = ViewBindings.findChildViewById(rootView, R.id.verticalLiveIndicator);
                                                    if (verticalLiveIndicator != null) {
                                                        // The constructor takes the views in the same order
                                                        // they were checked, with the root first.
                                                        return new RowAgendaRegularBinding((FrameLayout) rootView, endTime, horizontalDivider,
                                                                imagesLayout, binding_liveIndicator, registeredCheck, rowAgendaContainer,
                                                                startTime, subtitle, tagsLayout, title, verticalLiveIndicator);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached by every failed check; a successful pass has already returned.
            break missingId;
        }
        // Example: with endTime, horizontalDivider and imagesLayout found but live_indicator
        // missing, id is R.id.live_indicator and the message ends with its name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
