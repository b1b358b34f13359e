/*
 * Contract for showing or hiding the soft keyboard through InputMethodManager.
 */
package app;

import android.view.inputmethod.InputMethodManager;

interface KeyboardController {
    public void showKeyboard(InputMethodManager imm);
    public void hideKeyboard(InputMethodManager imm);
}
