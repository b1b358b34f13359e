/*
 * Forwards view clicks to a stored ClickHandler through its static handleClick method.
 */
package app;

import android.view.View;

public final class HandlerClickListener implements View.OnClickListener {
    private ClickHandler impl;

    public HandlerClickListener(ClickHandler impl) {
        this.impl = impl;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view itself is ignored.
        ClickHandler.handleClick(this.impl);
    }
}
