/*
 * Click listener that, on each click, packs its stored selector and page layout mode into an
 * argument array and passes them to LayoutModeSelector's static dispatch together with fixed
 * numeric arguments.
 */
package app;

import android.view.View;

import com.pspdfkit.configuration.page.PageLayoutMode;

public final class BookmarkClickListener implements View.OnClickListener {
    private LayoutModeSelector destination;
    private PageLayoutMode pageLayoutMode;

    @Override
    public final void onClick(View view) {
        // Hands the selector and the chosen layout mode to the static handler
        Object[] args = {this.destination, this.pageLayoutMode};
        // The last argument is the selector's identity hash, which is 0 when the selector is null.
        LayoutModeSelector.dispatch(args, -1836529930, 1836529932, System.identityHashCode(args[0]));
    }

    public BookmarkClickListener(LayoutModeSelector destination, PageLayoutMode pageLayoutMode) {
        this.destination = destination;
        this.pageLayoutMode = pageLayoutMode;
    }
}
