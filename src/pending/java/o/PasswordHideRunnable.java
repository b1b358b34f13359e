/*
 * Runnable posted by EndIconVisibilityListener. It removes the delegate's text watcher from one
 * EditText, so later edits no longer resync the toggle's checked state.
 */
package o;

import android.widget.EditText;

final class PasswordHideRunnable implements Runnable {
    private EndIconVisibilityListener listener;
    private EditText setEditText;

    PasswordHideRunnable(EndIconVisibilityListener endIconVisibilityListener, EditText editText) {
        this.listener = endIconVisibilityListener;
        this.setEditText = editText;
    }

    @Override
    public final void run() {
        // The watcher is read through the listener's delegate when the runnable runs, not when it
        // is built.
        this.setEditText.removeTextChangedListener(this.listener.permission.textWatcher);
    }
}
