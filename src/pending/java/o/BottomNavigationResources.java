/*
 * Navigation item view that gives its base class the Material bottom-navigation margin dimension
 * and item layout resource IDs.
 */
package o;

import android.content.Context;

public final class BottomNavigationResources extends NavigationItemView {
    public BottomNavigationResources(Context context) {
        super(context);
    }

    @Override
    public final int getMarginRes() {
        return com.google.android.material.R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public final int getLayoutRes() {
        return com.google.android.material.R.layout.design_bottom_navigation_item;
    }
}
