/*
 * Forwards a click on any dialog button to DialogController.handleClick for the stored controller,
 * ignoring which button was pressed.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    private DialogController controller;

    public DialogClickListener(DialogController dialogController) {
        this.controller = dialogController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogController.handleClick(this.controller);
    }
}
