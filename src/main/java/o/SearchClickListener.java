/*
 * Click listener that ignores the clicked view and calls onSearchClicked on the host toolbar's
 * searchListener.
 */
package o;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    private PdfToolbar host;

    public SearchClickListener(PdfToolbar host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.searchListener.onSearchClicked();
    }
}
