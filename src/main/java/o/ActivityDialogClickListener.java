/*
 * Passes the wrapped activity to ActivityDialogActions.handleClick on any dialog click, ignoring
 * which dialog or button fired.
 */
package o;

import android.content.DialogInterface;

import com.prirero.android.PrireRoActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    private PrireRoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityDialogActions.handleClick(activity);
    }

    public ActivityDialogClickListener(PrireRoActivity activity) {
        this.activity = activity;
    }
}
