/*
 * Binds a toggle row whose RelativeLayout root holds a title, a subtitle, a CheckBox and a
 * SwitchCompat. The inflate overloads build R.layout.block_toggle and pass it to bind. bind
 * requires all four children and returns a binding with final references to them.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirero.android.R;

import android.widget.CheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

public final class BlockToggleBinding {
    /**
     * Root of the layout, typed as RelativeLayout, unlike the ConstraintLayout roots of the other
     * block bindings.
     */
    private final RelativeLayout rootView;

    /**
     * Both this checkbox and the switch below are required, so the layout must contain both even
     * if only one is shown.
     */
    public final CheckBox toggleCheckbox;

    public final TextView toggleSubtitle;

    public final SwitchCompat toggleSwitch;

    public final TextView toggleTitle;

    public final View getRoot() {
        return getRootView();
    }

    private BlockToggleBinding(RelativeLayout rootView, CheckBox toggleCheckbox,
                               TextView toggleSubtitle, SwitchCompat toggleSwitch,
                               TextView toggleTitle) {
        this.rootView = rootView;
        this.toggleCheckbox = toggleCheckbox;
        this.toggleSubtitle = toggleSubtitle;
        this.toggleSwitch = toggleSwitch;
        this.toggleTitle = toggleTitle;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    public static BlockToggleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static BlockToggleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false keeps the toggle's own root as the result. attachToParent set to true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.block_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockToggleBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the first missing ID.
        int id;
        // The lookups are nested in the order checkbox, subtitle, switch, title. For example, if
        // the switch and the title are both absent, the error names toggleSwitch, because
        // toggleTitle is never looked up.
        missingId: {
            id = R.id.toggleCheckbox;
            CheckBox toggleCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (toggleCheckbox != null) {
                id = R.id.toggleSubtitle;
                TextView toggleSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (toggleSubtitle != null) {
                    id = R.id.toggleSwitch;
                    // The cast assumes the switch is a SwitchCompat or a subclass. Any other class
                    // raises ClassCastException.
                    SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                    if (toggleSwitch != null) {
                        id = R.id.toggleTitle;
                        TextView toggleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (toggleTitle != null) {
                            // Reached only when all four children are found. The root cast to
                            // RelativeLayout happens here.
                            return new BlockToggleBinding((RelativeLayout) rootView, toggleCheckbox,
                                    toggleSubtitle, toggleSwitch, toggleTitle);
                        }

                        break missingId;
                    }

                    break missingId;
                }

                break missingId;
            }

            break missingId;
        }

        String missingId2;
        // Converts the missing ID into its package:id/name form for the message.
        missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
