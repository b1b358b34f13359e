/*
 * Wraps an autocomplete mention row: a RelativeLayout root with a RoundedImageView ivAvatar and a
 * TextView tvName. inflate loads the layout and passes the root to bind, which needs both children
 * before building the instance.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowAutocompleteMentionBinding {
    private final RelativeLayout rootView;

    /**
     * findChildViewById is generic, so a view at this ID of another class fails with
     * ClassCastException at the assignment in bind.
     */
    public final RoundedImageView ivAvatar;

    public final TextView tvName;

    private RowAutocompleteMentionBinding(RelativeLayout rootView,
                                          RoundedImageView ivAvatar, TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static RowAutocompleteMentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowAutocompleteMentionBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes layout params only; attaching is left to the next step,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.row_autocomplete_mention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowAutocompleteMentionBinding bind(View rootView) {
        int id;
        missingId:
        {
            // ivAvatar is checked first, so a missing ivAvatar is reported even if tvName is also
            // missing.
            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.tvName;
                TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                if (tvName != null) {
                    return new RowAutocompleteMentionBinding((RelativeLayout) rootView, ivAvatar,
                            tvName);
                }
            }
            break missingId;
        }
        // Example: a layout lacking tvName gives a message ending in a name of the form
        // package:id/tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
