package app;

import android.text.Editable;
import android.view.View;

/** When a UnitEditText loses focus, its text is shown again in its unit format, within its limits. */
public final class UnitEditTextFocusListener implements View.OnFocusChangeListener {
    private final UnitEditText view;

    public UnitEditTextFocusListener(UnitEditText view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            Editable text = view.getText();
            view.setTextToFormat(text == null ? view.defaultValue : view.parseValue(text.toString()));
        }
    }
}
