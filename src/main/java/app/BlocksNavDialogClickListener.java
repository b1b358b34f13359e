/*
 * Routes a click on a dialog to BlocksNavFragment.DialogActions.handleDialogClick for the fragment
 * given at construction.
 */
package app;

import android.content.DialogInterface;

import com.prirero.android.fragments.BlocksNavFragment;
import com.prirero.android.fragments.BlocksNavFragment.DialogActions;

public final class BlocksNavDialogClickListener implements DialogInterface.OnClickListener {
    private BlocksNavFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both the dialog and the button index are ignored, so every button leads to the same
        // handling.
        BlocksNavFragment.DialogActions.handleDialogClick(this.fragment);
    }

    public BlocksNavDialogClickListener(BlocksNavFragment fragment) {
        this.fragment = fragment;
    }
}
