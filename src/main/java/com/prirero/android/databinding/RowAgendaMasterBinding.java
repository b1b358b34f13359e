/*
 * Wraps a master agenda row: a ConstraintLayout root exposed through fifteen public fields. These
 * include two ConstraintLayout helpers (a Barrier and a Group), plain Views for a divider and
 * track borders, a LinearLayout named list, a progress bar and a nested live indicator binding.
 * inflate loads the layout and passes the root to bind. bind looks up each child in alphabetical
 * ID order, stops at the first one that is absent and calls the private constructor only when all
 * were found.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

public final class RowAgendaMasterBinding {
    /**
     * Root of the row; bind takes it from its argument, while rowAgendaContainer, of the same
     * type, comes from a lookup under it.
     */
    private final ConstraintLayout rootView;

    /**
     * Barrier and Group are ConstraintLayout helper widgets; bind requires them like any other
     * child, so a layout without them fails.
     */
    public final Barrier barrier;

    public final TextView endTime;

    public final ImageView expandCollapse;

    public final View horizontalDivider;

    public final View leftTrackBorder;

    public final LinearLayout list;

    /**
     * Holds the result of AgendaLiveIndicatorBinding.bind on the live_indicator view rather than
     * the view itself.
     */
    public final AgendaLiveIndicatorBinding liveIndicator;

    public final ProgressBar progressBar;

    public final View rightTrackBorder;

    public final ConstraintLayout rowAgendaContainer;

    public final TextView startTime;

    public final TextView subtitle;

    public final TextView title;

    public final View topTrackBorder;

    /**
     * A ConstraintLayout Group; setting its visibility applies to every view it references.
     */
    public final Group trackBorderGroup;

    /**
     * Private; only bind calls it, after every view lookup has returned non-null, so each view
     * field is set.
     */
    private RowAgendaMasterBinding(ConstraintLayout rootView,
                                   Barrier barrier, TextView endTime,
                                   ImageView expandCollapse, View horizontalDivider,
                                   View leftTrackBorder, LinearLayout list,
                                   AgendaLiveIndicatorBinding liveIndicator,
                                   ProgressBar progressBar, View rightTrackBorder,
                                   ConstraintLayout rowAgendaContainer,
                                   TextView startTime, TextView subtitle,
                                   TextView title, View topTrackBorder,
                                   Group trackBorderGroup) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.endTime = endTime;
        this.expandCollapse = expandCollapse;
        this.horizontalDivider = horizontalDivider;
        this.leftTrackBorder = leftTrackBorder;
        this.list = list;
        this.liveIndicator = liveIndicator;
        this.progressBar = progressBar;
        this.rightTrackBorder = rightTrackBorder;
        this.rowAgendaContainer = rowAgendaContainer;
        this.startTime = startTime;
        this.subtitle = subtitle;
        this.title = title;
        this.topTrackBorder = topTrackBorder;
        this.trackBorderGroup = trackBorderGroup;
    }

    /**
     * Returns the root typed as View; getRootView returns the same object as ConstraintLayout.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one and stays detached.
     */
    public static RowAgendaMasterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaMasterBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // needs; a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.row_agenda_master, parent, false);
        // true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fifteen lookups run in sequence; each success nests one level deeper, and the constructor
     * call sits inside all fifteen checks.
     */
    public static RowAgendaMasterBinding bind(View rootView) {
        int id;
        // Labelled block: falling out of the nested ifs reaches the break below and then the error
        // path, while full success returns from inside.
        missingId:
        {
            // Each step sets id before its lookup, so id always names the lookup that just failed
            // when control leaves the block.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier != null) {
                id = R.id.endTime;
                TextView endTime = ViewBindings.findChildViewById(rootView, R.id.endTime);
                if (endTime != null) {
                    id = R.id.expandCollapse;
                    ImageView expandCollapse = ViewBindings.findChildViewById(rootView, R.id.expandCollapse);
                    if (expandCollapse != null) {
                        id = R.id.horizontalDivider;
                        View horizontalDivider = ViewBindings.findChildViewById(rootView, R.id.horizontalDivider);
                        if (horizontalDivider != null) {
                            id = R.id.leftTrackBorder;
                            View leftTrackBorder = ViewBindings.findChildViewById(rootView, R.id.leftTrackBorder);
                            if (leftTrackBorder != null) {
                                id = R.id.list;
                                LinearLayout list = ViewBindings.findChildViewById(rootView, R.id.list);
                                if (list != null) {
                                    id = R.id.live_indicator;
                                    View liveIndicator = ViewBindings.findChildViewById(rootView, R.id.live_indicator);
                                    if (liveIndicator != null) {
                                        // Runs before progressBar and the later lookups, so a
                                        // failure inside it surfaces first, ahead of any check on
                                        // those IDs.
                                        AgendaLiveIndicatorBinding binding_liveIndicator = AgendaLiveIndicatorBinding.bind(liveIndicator);
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                        if (progressBar != null) {
                                            id = R.id.rightTrackBorder;
                                            View rightTrackBorder = ViewBindings.findChildViewById(rootView, R.id.rightTrackBorder);
                                            if (rightTrackBorder != null) {
                                                id = R.id.rowAgendaContainer;
                                                ConstraintLayout rowAgendaContainer = ViewBindings.findChildViewById(rootView, R.id.rowAgendaContainer);
                                                if (rowAgendaContainer != null) {
                                                    id = R.id.startTime;
                                                    TextView startTime = ViewBindings.findChildViewById(rootView, R.id.startTime);
                                                    if (startTime != null) {
                                                        id = R.id.subtitle;
                                                        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
                                                        if (subtitle != null) {
                                                            id = R.id.title;
                                                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                            if (title != null) {
                                                                id = R.id.topTrackBorder;
                                                                View topTrackBorder = ViewBindings.findChildViewById(rootView, R.id.topTrackBorder);
                                                                if (topTrackBorder != null) {
                                                                    // Last check; reaching it means fourteen lookups
                                                                    // already succeeded.
                                                                    id = R.id.trackBorderGroup;
                                                                    Group trackBorderGroup = ViewBindings.findChildViewById(rootView, R.id.trackBorderGroup);
                                                                    if (trackBorderGroup != null) {
                                                                        // The ConstraintLayout cast on rootView comes after
                                                                        // all lookups, so a root of the wrong type fails
                                                                        // with ClassCastException only when every child
                                                                        // exists.
                                                                        return new RowAgendaMasterBinding((ConstraintLayout) rootView, barrier,
                                                                                endTime, expandCollapse, horizontalDivider, leftTrackBorder, list,
                                                                                binding_liveIndicator, progressBar, rightTrackBorder, rowAgendaContainer,
                                                                                startTime, subtitle, title, topTrackBorder, trackBorderGroup);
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
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if barrier through list are found but live_indicator is absent, id is
        // R.id.live_indicator and getResourceName yields a name of the form
        // package:id/live_indicator for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing child ends here with the same exception type; only the message says which
        // ID was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
