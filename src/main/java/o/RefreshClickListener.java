/*
 * Turns each click on the view it is attached to into a refresh call on the ErrorStateController
 * passed in at construction.
 */
package o;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    private ErrorStateController target;

    public RefreshClickListener(ErrorStateController errorStateController) {
        this.target = errorStateController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.target.refresh();
    }
}
