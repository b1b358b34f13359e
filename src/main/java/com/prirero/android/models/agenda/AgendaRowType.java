/*
 * Maps each agenda row kind to the type string found in data, a RecyclerView view-type number, a
 * row layout and a view holder class. A row's type string or a view type is turned back into an
 * entry, with REGULAR as the fallback for unknown input. createViewHolder then inflates that
 * entry's layout and builds its holder by reflection.
 */
package com.prirero.android.models.agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;
import com.prirero.android.adapters.recyclerviews.AgendaDayRecyclerAdapter;

import java.lang.reflect.Constructor;

import common.ErrorLogger;

public enum AgendaRowType {
    REGULAR("regular", AgendaDayRecyclerAdapter.RegularAgendaViewHolder.class, R.layout.row_agenda_regular, 1),
    MASTER("master", AgendaDayRecyclerAdapter.MasterAgendaViewHolder.class, R.layout.row_agenda_master, 2),
    BANNER("banner", AgendaDayRecyclerAdapter.BannerAgendaViewHolder.class, R.layout.row_agenda_banner, 3);

    private String typeString;
    private Class<? extends AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder> viewHolderClass;
    private int layoutResource;
    private int viewType;

    AgendaRowType(String typeString, Class<? extends AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder> viewHolderClass, int layoutResource, int viewType) {
        this.typeString = typeString;
        this.viewHolderClass = viewHolderClass;
        this.layoutResource = layoutResource;
        this.viewType = viewType;
    }

    public static AgendaRowType fromTypeString(String typeString) {
        for (AgendaRowType type: values()) {
            // Matching ignores case, so "Banner" selects BANNER; null or unknown strings fall
            // through to REGULAR.
            if (type.typeString.equalsIgnoreCase(typeString)) {
                return type;
            }
        }

        return REGULAR;
    }

    /**
     * The constants use view types 1, 2 and 3; any other number, such as 0, yields REGULAR.
     */
    public static AgendaRowType fromViewType(int viewType) {
        for (AgendaRowType type: values()) {
            if (type.viewType == viewType) {
                return type;
            }
        }

        return REGULAR;
    }

    public final int getViewType() {
        return viewType;
    }

    public final AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to the RecyclerView.
        View view = inflater.inflate(layoutResource, parent, false);

        try {
            // Each holder class needs a public constructor taking a single View; if lookup or
            // construction fails, the exception is logged and null is returned.
            Constructor<? extends AgendaDayRecyclerAdapter.BaseAgendaRowViewHolder> constructor = viewHolderClass.getConstructor(View.class);

            return constructor.newInstance(view);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return null;
    }
}
