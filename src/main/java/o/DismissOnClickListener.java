package o;

import android.content.DialogInterface;

/** Closes the dialog whose button was clicked. */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialogHelper.access$4900(dialog);
    }
}
