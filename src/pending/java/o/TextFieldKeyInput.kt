/*
 * Attaches key handling to a text field modifier. One PreparedSelectionState and one DeadKeyState
 * are remembered across recompositions. A new KeyEventProcessor is built on each composition with
 * the current value and callbacks, so an accent pressed in one key event still applies to the
 * next.
 */
package o

import androidx.compose.ui.input.key.onKeyEvent

fun textFieldKeyInput(
    modifier: Modifier2,
    state: TextInputState,
    selectionManager: SelectionManager,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    editable: Boolean,
    singleLine: Boolean,
    offsetMapping: RtcConfig,
    manager: TextUndoManager
): Modifier2 = modifier.composed(noInspectorInfo) {
    val preparedSelectionState = remember { PreparedSelectionState() }
    val deadKeyState = remember { DeadKeyState() }
    val processor = KeyEventProcessor(
        state,
        selectionManager,
        value,
        editable,
        singleLine,
        preparedSelectionState,
        offsetMapping,
        manager,
        deadKeyState,
        onValueChange = onValueChange
    )
    Modifier2.onKeyEvent(KeyEventHandler(processor))
}
