/*
 * Connects an app dialog to its presenter. Key, item-click and dismiss events from the dialog go
 * to the presenter or the list holder, and close requests that come back through the saved-state
 * callback dismiss the dialog. The dialog and listAdapterHolder fields are assigned after
 * construction and must be set before any dialog event arrives, because onKey and onDismiss use
 * them without a null check.
 */
package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

final class DialogKeyClickListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, SavedStateController.Callback {
    private SavedStateController.Callback dismissListener;
    ListAdapterHolder listAdapterHolder;
    AppDialog dialog;
    DialogPresenter presenter;

    public DialogKeyClickListener(DialogPresenter dialogPresenter) {
        this.presenter = dialogPresenter;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Menu (82) or back (4): track the press and close on its release.
        if (i == 82 || i == 4) {
            // Action 0 is ACTION_DOWN, and only the first, non-repeated press is tracked, so
            // holding the key down starts just one close.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            this.presenter.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Any other key, or a menu or back event that was not handled above, is offered to the
        // presenter as a shortcut.
        return this.presenter.performShortcut(i, keyEvent, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.listAdapterHolder.handleClose(this.presenter, true);
    }

    @Override // o.SavedStateController.Callback
    public final void onClose(DialogPresenter dialogPresenter, boolean closeAll) {
        // Requests for another presenter are ignored unless everything is being closed.
        if (closeAll || dialogPresenter == this.presenter) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogPresenter dialogPresenter = this.presenter;
        ListAdapterHolder listAdapterHolder = this.listAdapterHolder;
        // The adapter is created on first use so the clicked position i can be mapped to its list
        // item.
        if (listAdapterHolder.adapter == null) {
            listAdapterHolder.adapter = listAdapterHolder.new ItemAdapter();
        }
        dialogPresenter.performItemAction((ListItem) listAdapterHolder.adapter.getItem(i), null, 0);
    }

    @Override // o.SavedStateController.Callback
    public final boolean onOpen(DialogPresenter dialogPresenter) {
        return false;
    }
}
