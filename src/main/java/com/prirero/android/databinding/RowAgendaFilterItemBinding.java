/*
 * Wraps a filter item whose layout root is itself a CheckBox; inflate loads it and bind casts the
 * root directly, with no child lookup and so no missing-ID error.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;

import android.widget.CheckBox;

public final class RowAgendaFilterItemBinding {
    private final CheckBox rootView;

    /**
     * Same object as rootView; bind stores the root in both fields.
     */
    public final CheckBox checkbox;

    private RowAgendaFilterItemBinding(CheckBox rootView,
                                       CheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    public View getRoot() {
        return getRootView();
    }

    public CheckBox getRootView() {
        return rootView;
    }

    public static RowAgendaFilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaFilterItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_agenda_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAgendaFilterItemBinding bind(View rootView) {
        // A null root fails here with the message rootView instead of on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a CheckBox throws ClassCastException here.
        CheckBox checkbox = (CheckBox) rootView;

        return new RowAgendaFilterItemBinding((CheckBox) rootView, checkbox);
    }
}
