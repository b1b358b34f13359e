/*
 * Inflates or binds the agenda_filters_fragment layout. It holds a ScrollView root, also exposed
 * as agendaFiltersSV, and four children found by id: two LinearLayouts, a Button and a TextView.
 * bind throws a NullPointerException naming the first required child it cannot find.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class AgendaFiltersFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout agendaFilterBottomBar;

  @NonNull
  public final Button agendaFiltersApply;

  @NonNull
  public final TextView agendaFiltersClearAll;

  @NonNull
  public final ScrollView agendaFiltersSV;

  @NonNull
  public final LinearLayout filtersList;

  private AgendaFiltersFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout agendaFilterBottomBar, @NonNull Button agendaFiltersApply,
      @NonNull TextView agendaFiltersClearAll, @NonNull ScrollView agendaFiltersSV,
      @NonNull LinearLayout filtersList) {
    this.rootView = rootView;
    this.agendaFilterBottomBar = agendaFilterBottomBar;
    this.agendaFiltersApply = agendaFiltersApply;
    this.agendaFiltersClearAll = agendaFiltersClearAll;
    this.agendaFiltersSV = agendaFiltersSV;
    this.filtersList = filtersList;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static AgendaFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the view is added explicitly
    // when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.agenda_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaFiltersFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, and id then names the one reported.
    // For example, if agenda_filters_apply is absent, the message names it even when filtersList
    // is also missing.
    missingId: {
      id = R.id.agenda_filter_bottom_bar;
      LinearLayout agendaFilterBottomBar =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agendaFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.agenda_filters_apply;
      Button agendaFiltersApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (agendaFiltersApply == null) {
        break missingId;
      }

      id = R.id.agenda_filters_clear_all;
      TextView agendaFiltersClearAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agendaFiltersClearAll == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot fail a lookup and leaves
      // id unchanged; the root must be a ScrollView.
      ScrollView agendaFiltersSV = (ScrollView) rootView;

      id = R.id.filtersList;
      LinearLayout filtersList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      return new AgendaFiltersFragmentBinding((ScrollView) rootView, agendaFilterBottomBar,
          agendaFiltersApply, agendaFiltersClearAll, agendaFiltersSV, filtersList);
    }
    // getResourceName turns the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
