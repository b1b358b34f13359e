/*
 * Forwards every click to NavigationHost.handleNavigationBarAction with the NavigationBarAction
 * given at construction. The clicked view itself is ignored.
 */
package o;

import android.view.View;

import com.prirero.android.models.actions.NavigationBarAction;

public final class ActionClickListener implements View.OnClickListener {
    private NavigationBarAction action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavigationHost.handleNavigationBarAction(this.action);
    }

    public ActionClickListener(NavigationBarAction navigationBarAction) {
        this.action = navigationBarAction;
    }
}
