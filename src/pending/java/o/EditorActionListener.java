package o;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pspdfkit.internal.ce;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    private ValueEditText input;
    private ValueEditText.OnValueSetListener listener;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ValueEditText valueEditText = this.input;
        ValueEditText.OnValueSetListener onValueSetListener = this.listener;
        if (i != 6) {
            return false;
        }
        ce.c(textView);
        if (onValueSetListener != null) {
            Editable text = valueEditText.getText();
            onValueSetListener.onValueSet(valueEditText, text == null ? valueEditText.defaultValue : valueEditText.parseValue(text.toString()));
        }
        valueEditText.clearFocus();
        return true;
    }

    public EditorActionListener(ValueEditText valueEditText, ValueEditText.OnValueSetListener onValueSetListener) {
        this.input = valueEditText;
        this.listener = onValueSetListener;
    }
}
