/*
 * Turns a dialog button click into a call to BlocksNavFragment.DialogActions.handleClick for the
 * fragment given at construction. The dialog and the button index are ignored.
 */
package o;

import android.content.DialogInterface;

import com.prirero.android.fragments.BlocksNavFragment;
import com.prirero.android.fragments.BlocksNavFragment.DialogActions;

public final class BlocksNavClickListener implements DialogInterface.OnClickListener
{
    private BlocksNavFragment fragment;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        BlocksNavFragment.DialogActions.handleClick(this.fragment);
    }
    
    public BlocksNavClickListener(final BlocksNavFragment fragment) {
        this.fragment = fragment;
    }
}
