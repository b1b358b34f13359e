/*
 * Turns a click on whatever view it is set on into an edit click on the toolbar's search listener.
 */
package o;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    private final PdfToolbar host;

    public EditClickListener(PdfToolbar host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.searchListener.onEditClicked();
    }
}
