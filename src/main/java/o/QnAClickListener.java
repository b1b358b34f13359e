/*
 * Forwards each click to the toolbar's searchListener as onQnAClicked, whatever view was clicked.
 */
package o;

import android.view.View;

public final class QnAClickListener implements View.OnClickListener {
    private final PdfToolbar host;

    public QnAClickListener(PdfToolbar host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.searchListener.onQnAClicked();
    }
}
