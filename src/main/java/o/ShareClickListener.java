/*
 * Forwards any click, whatever view it came from, to onShareClicked on the given toolbar's
 * searchListener.
 */
package o;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    private final PdfToolbar host;

    public ShareClickListener(PdfToolbar host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.searchListener.onShareClicked();
    }
}
