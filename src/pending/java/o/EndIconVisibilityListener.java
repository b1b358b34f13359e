/*
 * Reacts when a TextInputLayout's end icon changes. If the previous icon value was 1, it masks the
 * edit text again with PasswordTransformationMethod. It then posts a PasswordHideRunnable, which
 * detaches the owning delegate's text watcher on a later pass of the view's message queue.
 */
package o;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

final class EndIconVisibilityListener implements TextInputLayout.OnEndIconChangedListener {
    final PasswordToggleDelegate permission;

    EndIconVisibilityListener(PasswordToggleDelegate passwordToggleDelegate) {
        this.permission = passwordToggleDelegate;
    }

    @Override
    public final void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
        EditText editText = textInputLayout.editText;
        // A missing edit text, or any other previous value, leaves the field untouched.
        if (editText != null && previousIcon == 1) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.post(new PasswordHideRunnable(this, editText));
        }
    }
}
