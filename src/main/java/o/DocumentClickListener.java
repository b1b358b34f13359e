/*
 * Click handler that opens the host's document through a controller created on first use, acting
 * only when the host is loaded, enabled and has a document.
 */
package o;

import android.view.View;

public final class DocumentClickListener implements View.OnClickListener
{
    private DocumentHost prepared;
    
    public DocumentClickListener(final DocumentHost prepared) {
        this.prepared = prepared;
    }
    
    @Override
    public final void onClick(final View view) {
        final DocumentHost prepared = this.prepared;
        // Before loading finishes, the click goes to onNotLoaded and nothing opens.
        if (!prepared.loaded.get()) {
            prepared.onNotLoaded();
            return;
        }
        if (!prepared.enabled || prepared.getDocument() == null) {
            return;
        }
        if (prepared.controller == null) {
            prepared.controller = prepared.createController();
        }
        prepared.controller.open(prepared.getDocument());
    }
}
