/*
 * Input-method callbacks for restarting input, showing or hiding soft input, and reporting
 * selection, composition range and extracted text.
 */
package o;

import android.view.inputmethod.ExtractedText;

public interface TextInputListener {
    void restartInput();
    void showSoftInput();

    void hideSoftInput();

    void updateSelection(int selectionStart, int selectionEnd, int compositionStart, int compositionEnd);

    void onExtractedTextChanged(int token, ExtractedText extractedText);
}
