/*
 * Wraps a category header row whose root is a RelativeLayout holding a required title TextView;
 * inflate loads the layout and passes its root to bind, which can also be used on a view inflated
 * elsewhere.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowAgendaFilterCategoryHeaderBinding {
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind stores the root itself here, so headerLayout and getRootView
     * return the same object.
     */
    public final RelativeLayout headerLayout;

    public final TextView title;

    private RowAgendaFilterCategoryHeaderBinding(RelativeLayout rootView,
                                                 RelativeLayout headerLayout, TextView title) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.title = title;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static RowAgendaFilterCategoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaFilterCategoryHeaderBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_agenda_filter_category_header, parent, false);
        // Passing true with a null parent makes the addView below throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAgendaFilterCategoryHeaderBinding bind(View rootView) {
        // The cast runs before the title lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when title exists.
        RelativeLayout headerLayout = (RelativeLayout) rootView;

        int id;
        missingId:
        {
            // With only one required child, id can only be R.id.title when the error below is
            // thrown.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new RowAgendaFilterCategoryHeaderBinding((RelativeLayout) rootView, headerLayout,
                        title);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
