/*
 * Handles the Done action on a UnitEditText: it calls ce.c on the text view, reports the resulting
 * value to an optional OnValueSetListener, then clears focus from the field.
 */
package o;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pspdfkit.internal.ce;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    private app.UnitEditText input;
    private app.UnitEditText.OnValueSetListener listener;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        app.UnitEditText valueEditText = this.input;
        app.UnitEditText.OnValueSetListener onValueSetListener = this.listener;
        // Only action id 6 (EditorInfo.IME_ACTION_DONE) is handled. Any other action returns false
        // and is left to the view.
        if (i != 6) {
            return false;
        }
        ce.c(textView);
        // The listener may be null, and focus is still cleared either way. A null Editable reports
        // the field's defaultValue; otherwise the text goes through parseValue.
        if (onValueSetListener != null) {
            Editable text = valueEditText.getText();
            onValueSetListener.onValueSet(valueEditText, text == null ? valueEditText.defaultValue : valueEditText.parseValue(text.toString()));
        }
        valueEditText.clearFocus();
        return true;
    }

    public EditorActionListener(app.UnitEditText valueEditText, app.UnitEditText.OnValueSetListener onValueSetListener) {
        this.input = valueEditText;
        this.listener = onValueSetListener;
    }
}
