/*
 * Click handler that forwards a clear-redactions click to the panel's listener.
 */
package o;

import android.view.View;

public final class RedactionsClearClickListener implements View.OnClickListener {
    private RedactionPanel holder;

    public RedactionsClearClickListener(RedactionPanel holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after this handler was built is still
        // used.
        RedactionPanel.Listener listener = this.holder.listener;
        // With no listener set, the click is silently ignored.
        if(listener != null) {
            listener.onRedactionsCleared();
        }

    }
}
