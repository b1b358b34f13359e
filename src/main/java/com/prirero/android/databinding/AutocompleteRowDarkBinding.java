/*
 * Wraps one inflated autocomplete row layout and keeps direct references to its icon image and
 * text label. Both inflate methods build the view tree and pass it to bind, which looks each child
 * up by id and fails at once if one is absent, so a built binding never holds a null child.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * AutocompleteRowDarkBinding
 * <p>
 * A class used to access the views in the layout.
 *
 */
public final class AutocompleteRowDarkBinding {
    /**
     * Root of the row layout; getRoot and getRootView both return this same object, one typed as
     * View and one as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The view with ID icon.
     */
    public final ImageView icon;

    /**
     * The view with ID text.
     */
    public final TextView text;

    public final View getRoot() {
        return getRootView();
    }

    private AutocompleteRowDarkBinding(ConstraintLayout rootView, ImageView icon,
            TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public static AutocompleteRowDarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutocompleteRowDarkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so the row is created detached and never added twice; only the
        // branch below adds it, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.autocomplete_row_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutocompleteRowDarkBinding bind(View rootView) {
        int id;
        // id keeps the id being looked up, so when a lookup returns null and the block is left,
        // the exception names that view, e.g. a message ending in id/icon when the icon is absent.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new AutocompleteRowDarkBinding((ConstraintLayout) rootView, icon, text);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
