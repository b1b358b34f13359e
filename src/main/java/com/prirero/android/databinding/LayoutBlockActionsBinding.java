/*
 * Binds the layout_block_actions tree, a RelativeLayout with an action icon and a label, to typed
 * fields. inflate builds the tree and bind resolves both children. It returns a binding only if
 * both are found, and otherwise throws with the missing id's resource name.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

public final class LayoutBlockActionsBinding {
    private final RelativeLayout rootView;

    public final ImageView ivActionIcon;

    public final TextView tvActionLabel;

    public final View getRoot() {
        return getRootView();
    }

  private LayoutBlockActionsBinding(RelativeLayout rootView,
            ImageView ivActionIcon, TextView tvActionLabel) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvActionLabel = tvActionLabel;
  }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    public static LayoutBlockActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBlockActionsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent supplies layout params; addView then attaches
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_block_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The icon is checked before the label, so when both are absent the exception names
     * ivActionIcon. The root cast runs last, only after both children are found.
     */
    public static LayoutBlockActionsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivActionIcon;
            ImageView ivActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivActionIcon == null) {
                break missingId;
            }

            id = R.id.tvActionLabel;
            TextView tvActionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActionLabel == null) {
                break missingId;
            }

            return new LayoutBlockActionsBinding((RelativeLayout) rootView, ivActionIcon,
                    tvActionLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
