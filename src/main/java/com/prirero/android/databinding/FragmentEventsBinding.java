/*
 * Gives typed access to the twenty-two required child views of the fragment_events layout and its
 * RelativeLayout root, so callers use fields rather than id lookups. Either inflate overload
 * inflates that layout and hands the root to bind, and bind can also be called on an already
 * inflated root. bind searches the children one by one in field order, each lookup nested inside
 * the previous one's null check. It either builds the binding or throws NullPointerException
 * naming the first id it did not find. Every field is final and set once in the private
 * constructor, so a binding always refers to the same views.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prirero.android.R;
import com.prirero.android.eventlist.view.EventListFilterLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentEventsBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.app_bar_layout. Like several fields here, its name is the camel-case form of
     * an underscored id, so a rename in the layout must be carried into the matching lookup in
     * bind.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Bound from R.id.collapsing_toolbar and typed as the material CollapsingToolbarLayout; a view
     * of another class under that id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The view under R.id.currentEventCard must be a CardView, since the lookup result
     * is assigned to that type.
     */
    @NonNull
    public final CardView currentEventCard;

    @NonNull
    public final TextView currentEventDates;

    @NonNull
    public final ImageView currentEventImage;

    @NonNull
    public final TextView currentEventLabel;

    @NonNull
    public final TextView currentEventLocation;

    @NonNull
    public final TextView currentEventTitle;

    /**
     * Bound from R.id.event_list_add and typed as a material FloatingActionButton.
     */
    @NonNull
    public final FloatingActionButton eventListAdd;

    /**
     * The view under R.id.event_list_refresh must be a SwipeRefreshLayout, since the lookup
     * result is assigned to that type.
     */
    @NonNull
    public final SwipeRefreshLayout eventListRefresh;

    /**
     * Bound from R.id.events_toolbar. The type is the androidx appcompat Toolbar, not
     * android.widget.Toolbar, so the view under that id must be that class or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar eventsToolbar;

    /**
     * Typed as EventListFilterLayout from this app's eventlist.view package, so the layout must
     * declare that class, or a subclass, under R.id.filterControls.
     */
    @NonNull
    public final EventListFilterLayout filterControls;

    /**
     * Bound from R.id.llCurrentEvent exactly as named; the three ll fields are LinearLayout
     * containers looked up one after another in bind.
     */
    @NonNull
    public final LinearLayout llCurrentEvent;

    @NonNull
    public final LinearLayout llCurrentEventDates;

    @NonNull
    public final LinearLayout llCurrentEventLocation;

    @NonNull
    public final TextView noEventsLabel;

    /**
     * Bound from R.id.no_instance_error. It is required like every other view, so a layout without
     * it makes bind throw.
     */
    @NonNull
    public final TextView noInstanceError;

    /**
     * Bound from R.id.recycler_view and typed as the androidx RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView searchBack;

    @NonNull
    public final ImageView searchClose;

    /**
     * Typed as a FrameLayout, while searchBack, searchClose and searchText are separate fields;
     * bind finds each of them by searching from the root, not through this container.
     */
    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final EditText searchText;

    /**
     * Private, so instances only come from bind after every lookup succeeded; the arguments follow
     * the same order as the fields and the lookups.
     */
    private FragmentEventsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CardView currentEventCard, @NonNull TextView currentEventDates,
            @NonNull ImageView currentEventImage, @NonNull TextView currentEventLabel,
            @NonNull TextView currentEventLocation, @NonNull TextView currentEventTitle,
            @NonNull FloatingActionButton eventListAdd,
            @NonNull SwipeRefreshLayout eventListRefresh, @NonNull Toolbar eventsToolbar,
            @NonNull EventListFilterLayout filterControls, @NonNull LinearLayout llCurrentEvent,
            @NonNull LinearLayout llCurrentEventDates,
            @NonNull LinearLayout llCurrentEventLocation, @NonNull TextView noEventsLabel,
            @NonNull TextView noInstanceError, @NonNull RecyclerView recyclerView,
            @NonNull ImageView searchBack, @NonNull ImageView searchClose,
            @NonNull FrameLayout searchLayout, @NonNull EditText searchText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.currentEventCard = currentEventCard;
        this.currentEventDates = currentEventDates;
        this.currentEventImage = currentEventImage;
        this.currentEventLabel = currentEventLabel;
        this.currentEventLocation = currentEventLocation;
        this.currentEventTitle = currentEventTitle;
        this.eventListAdd = eventListAdd;
        this.eventListRefresh = eventListRefresh;
        this.eventsToolbar = eventsToolbar;
        this.filterControls = filterControls;
        this.llCurrentEvent = llCurrentEvent;
        this.llCurrentEventDates = llCurrentEventDates;
        this.llCurrentEventLocation = llCurrentEventLocation;
        this.noEventsLabel = noEventsLabel;
        this.noInstanceError = noInstanceError;
        this.recyclerView = recyclerView;
        this.searchBack = searchBack;
        this.searchClose = searchClose;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
    }

    /**
     * Returns the same object as getRootView, typed only as View.
     */
    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root stays unattached and gets
     * no layout parameters from a container.
     */
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. A non-null parent only supplies layout parameters
        // here, and the actual attach is the addView call below.
        View root = inflater.inflate(R.layout.fragment_events, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null since addView is called on it. The
            // view is added before bind runs, so a missing child throws after the root is already
            // in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be the root of a fragment_events tree; lookups run from top to bottom in
     * the same order as the fields.
     */
    public static FragmentEventsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is reassigned just before each search, so a
        // null result leaves it naming the first missing view when the labeled block is left.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                if (collapsingToolbar != null) {
                    id = R.id.currentEventCard;
                    CardView currentEventCard = ViewBindings.findChildViewById(rootView, id);
                    if (currentEventCard != null) {
                        id = R.id.currentEventDates;
                        TextView currentEventDates = ViewBindings.findChildViewById(rootView, id);
                        if (currentEventDates != null) {
                            id = R.id.currentEventImage;
                            ImageView currentEventImage = ViewBindings.findChildViewById(rootView, id);
                            if (currentEventImage != null) {
                                id = R.id.currentEventLabel;
                                TextView currentEventLabel = ViewBindings.findChildViewById(rootView, id);
                                if (currentEventLabel != null) {
                                    id = R.id.currentEventLocation;
                                    TextView currentEventLocation = ViewBindings.findChildViewById(rootView, id);
                                    if (currentEventLocation != null) {
                                        id = R.id.currentEventTitle;
                                        TextView currentEventTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (currentEventTitle != null) {
                                            id = R.id.event_list_add;
                                            FloatingActionButton eventListAdd = ViewBindings.findChildViewById(rootView, id);
                                            if (eventListAdd != null) {
                                                id = R.id.event_list_refresh;
                                                SwipeRefreshLayout eventListRefresh = ViewBindings.findChildViewById(rootView, id);
                                                if (eventListRefresh != null) {
                                                    id = R.id.events_toolbar;
                                                    Toolbar eventsToolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (eventsToolbar != null) {
                                                        id = R.id.filterControls;
                                                        EventListFilterLayout filterControls = ViewBindings.findChildViewById(rootView, id);
                                                        if (filterControls != null) {
                                                            id = R.id.llCurrentEvent;
                                                            LinearLayout llCurrentEvent = ViewBindings.findChildViewById(rootView, id);
                                                            if (llCurrentEvent != null) {
                                                                id = R.id.llCurrentEventDates;
                                                                LinearLayout llCurrentEventDates = ViewBindings.findChildViewById(rootView, id);
                                                                if (llCurrentEventDates != null) {
                                                                    id = R.id.llCurrentEventLocation;
                                                                    LinearLayout llCurrentEventLocation = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llCurrentEventLocation != null) {
                                                                        id = R.id.noEventsLabel;
                                                                        TextView noEventsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (noEventsLabel != null) {
                                                                            // Ids here mix underscored names such as
                                                                            // no_instance_error with camel-case ones such as
                                                                            // noEventsLabel, and bind uses each exactly as the
                                                                            // layout declares it.
                                                                            id = R.id.no_instance_error;
                                                                            TextView noInstanceError = ViewBindings.findChildViewById(rootView, id);
                                                                            if (noInstanceError != null) {
                                                                                id = R.id.recycler_view;
                                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (recyclerView != null) {
                                                                                    id = R.id.searchBack;
                                                                                    ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (searchBack != null) {
                                                                                        id = R.id.searchClose;
                                                                                        ImageView searchClose = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (searchClose != null) {
                                                                                            id = R.id.searchLayout;
                                                                                            FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (searchLayout != null) {
                                                                                                id = R.id.searchText;
                                                                                                EditText searchText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (searchText != null) {
                                                                                                    // Only reached when all twenty-two lookups returned
                                                                                                    // views. The cast needs the layout root to be a
                                                                                                    // RelativeLayout, and any other root type throws
                                                                                                    // ClassCastException here instead of the
                                                                                                    // missing-view error.
                                                                                                    return new FragmentEventsBinding((RelativeLayout) rootView, appBarLayout, collapsingToolbar, currentEventCard, currentEventDates, currentEventImage, currentEventLabel, currentEventLocation, currentEventTitle, eventListAdd, eventListRefresh, eventsToolbar, filterControls, llCurrentEvent, llCurrentEventDates, llCurrentEventLocation, noEventsLabel, noInstanceError, recyclerView, searchBack, searchClose, searchLayout, searchText);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup in the nesting returned null; it leaves the block so the
            // single error path below runs.
            break missingId;
        }
        // Example: if R.id.event_list_add is absent, the eight lookups before it succeed, id holds
        // R.id.event_list_add, control reaches the break, and the message ends with that id's
        // resource name; eventListRefresh and the twelve views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
