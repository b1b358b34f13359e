/*
 * Builds an Android ExtractedText snapshot of a Compose text field's full text and selection for
 * an input method.
 */
package o

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.text.contains

internal fun toExtractedText(value: TextFieldValue): ExtractedText {
    return ExtractedText().apply {
        text = value.annotatedString.text
        startOffset = 0
        partialEndOffset = value.annotatedString.text.length
        // A partialStartOffset of -1 marks this as the whole text, not a changed range, and min
        // and max turn a reversed selection (5,2) into 2 to 5.
        partialStartOffset = -1
        selectionStart = value.selection.min
        selectionEnd = value.selection.max
        flags = if (value.annotatedString.text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    }
}
