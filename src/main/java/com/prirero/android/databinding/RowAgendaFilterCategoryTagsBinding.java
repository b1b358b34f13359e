/*
 * Wraps a tag filter row: a LinearLayout root holding a FlexboxLayout named options and a TextView
 * named showMoreTextView. inflate loads the layout and passes the root to bind, which requires
 * both children before building the instance.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class RowAgendaFilterCategoryTagsBinding {
    private final LinearLayout rootView;

    /**
     * Typed as FlexboxLayout, the Flexbox library's layout, rather than a plain ViewGroup.
     */
    public final FlexboxLayout options;

    public final TextView showMoreTextView;

    private RowAgendaFilterCategoryTagsBinding(LinearLayout rootView,
                                               FlexboxLayout options, TextView showMoreTextView) {
        this.rootView = rootView;
        this.options = options;
        this.showMoreTextView = showMoreTextView;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static RowAgendaFilterCategoryTagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAgendaFilterCategoryTagsBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attachment happens on the next
        // lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.row_agenda_filter_category_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAgendaFilterCategoryTagsBinding bind(View rootView) {
        int id;
        missingId:
        {
            // options is checked first; if it is missing, showMoreTextView is never looked up and
            // the error names options.
            id = R.id.options;
            FlexboxLayout options = ViewBindings.findChildViewById(rootView, R.id.options);
            if (options != null) {
                // id moves on only after options is found, so a missing showMoreTextView is the
                // one reported.
                id = R.id.showMoreTextView;
                TextView showMoreTextView = ViewBindings.findChildViewById(rootView, R.id.showMoreTextView);
                if (showMoreTextView != null) {
                    // The cast to LinearLayout comes after both children are found, so a root of
                    // another type fails here with ClassCastException.
                    return new RowAgendaFilterCategoryTagsBinding((LinearLayout) rootView, options,
                            showMoreTextView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
