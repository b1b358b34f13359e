/*
 * Turns the keyboard's Done action, or an Enter key event, into a submit call on the SubmitHandler
 * given at construction.
 */
package o;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionDoneListener implements TextView.OnEditorActionListener {
    private SubmitHandler handler;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SubmitHandler submitHandler = this.handler;
        // Action id 6 is EditorInfo.IME_ACTION_DONE and key code 66 is KeyEvent.KEYCODE_ENTER.
        // Anything else returns false, so the view handles it.
        if (i != 6 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
            return false;
        }
        // An already submitted handler is not submitted again, yet the event is still reported as
        // handled.
        if (!submitHandler.isSubmitted()) {
            submitHandler.submit(true);
        }
        return true;
    }

    public EditorActionDoneListener(SubmitHandler submitHandler) {
        this.handler = submitHandler;
    }
}
