/*
 * Click listener that calls setCurrentDocument on the DocumentHost given at construction,
 * whichever view was clicked.
 */
package o;

import android.view.View;

public final class SetCurrentDocumentListener implements View.OnClickListener {
    private DocumentHost documentHost;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        documentHost.setCurrentDocument();
    }

    public SetCurrentDocumentListener(DocumentHost documentHost) {
        this.documentHost = documentHost;
    }
}
