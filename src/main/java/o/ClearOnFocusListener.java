/*
 * Empties the input field in the given controller's binding whenever the watched view loses focus;
 * gaining focus leaves the text alone.
 */
package o;

import android.view.View;

public final class ClearOnFocusListener implements View.OnFocusChangeListener {
    private InputController host;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        InputController controller = this.host;
        if (!hasFocus) {
            controller.binding.inputField.setText("");
        }
    }

    public ClearOnFocusListener(InputController controller) {
        this.host = controller;
    }
}
