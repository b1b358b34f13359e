/*
 * Binds the navigation_menu_item tree, a RelativeLayout wrapping one icon, to typed fields. bind
 * requires the icon and throws, naming it, if it is absent.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class NavigationMenuItemBinding {
    private final RelativeLayout rootView;

    public final ImageView navIcon;

    public final View getRoot() {
        return getRootView();
    }

  private NavigationMenuItemBinding(RelativeLayout rootView, ImageView navIcon) {
    this.rootView = rootView;
    this.navIcon = navIcon;
  }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    public static NavigationMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavigationMenuItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params during inflation. The view is attached afterwards
        // with addView when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.navigation_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavigationMenuItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // With one required child, any failure reports the resource name of R.id.navIcon.
            id = R.id.navIcon;
            ImageView navIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }

            // The root cast happens only after the icon is found, so a wrong root type throws
            // ClassCastException instead.
            return new NavigationMenuItemBinding((RelativeLayout) rootView, navIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
