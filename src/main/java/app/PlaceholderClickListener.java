/*
 * Click listener that passes the stored NoDataPlaceholder to its handler on every click, whichever
 * view was clicked.
 */
package app;

import com.prirero.android.models.NoDataPlaceholder;

import android.view.View;

import com.prirero.android.models.NoDataPlaceholder;

public final class PlaceholderClickListener implements View.OnClickListener {
    /**
     * Both fields are set once in the constructor and read on each click.
     */
    private PlaceholderClickHandler handler;
    private NoDataPlaceholder item;

    public PlaceholderClickListener(PlaceholderClickHandler handler, NoDataPlaceholder item) {
        this.handler = handler;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.handler.onPlaceholderClick(this.item);
    }
}
