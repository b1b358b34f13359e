/*
 * Wraps a row whose LinearLayout root contains a required LinearLayout with ID options. The
 * inflate methods load the layout and pass the root to bind, which finds options and builds the
 * instance through the private constructor.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowAgendaFilterCategoryListBinding {
    private final LinearLayout rootView;

    public final LinearLayout options;

    private RowAgendaFilterCategoryListBinding(LinearLayout rootView,
                                               LinearLayout options) {
        this.rootView = rootView;
        this.options = options;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static RowAgendaFilterCategoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaFilterCategoryListBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only takes layout params from parent. Attaching is
        // done separately when attachToParent is true, and that step then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_agenda_filter_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAgendaFilterCategoryListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.options;
            LinearLayout options = ViewBindings.findChildViewById(rootView, R.id.options);
            if (options != null) {
                return new RowAgendaFilterCategoryListBinding((LinearLayout) rootView, options);
            }
            break missingId;
        }
        // Reached only when options is absent; the exception text names R.id.options by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
