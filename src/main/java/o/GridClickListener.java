/*
 * Forwards any click on its view to the host toolbar's searchListener as onGridClicked.
 */
package o;

import android.view.View;

public final class GridClickListener implements View.OnClickListener {
    private final PdfToolbar host;

    public GridClickListener(PdfToolbar host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.searchListener.onGridClicked();
    }
}
