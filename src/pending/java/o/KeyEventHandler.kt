/*
 * Turns hardware key events for a text field into edits and reports whether each event was
 * consumed. A key-down that yields a character becomes a one-character commit, possibly merged
 * with an accent held in the receiver's shared dead-key state. Other key-downs are looked up in
 * the receiver's key mapping and run against a prepared selection built from the current value and
 * layout. A new value goes out through onValueChange only when that command changed the text or
 * the selection.
 */
package o

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.foundation.text.KeyCommand
import kotlin.collections.listOf
import kotlin.jvm.internal.Ref

internal class KeyEventHandler(private val receiver: KeyEventProcessor) : (KeyEventWrapper) -> Boolean {
    override fun invoke(keyEvent: KeyEventWrapper): Boolean {
        val event = keyEvent.nativeKeyEvent
        val commitText = if (event.action == KeyEvent.ACTION_DOWN && event.unicodeChar != 0) {
            val deadKeyState = receiver.deadKeyState
            val codePoint = KeyEventUtils.codePoint(event)
            // A combining accent is held back and merged into the next typed character
            val typed: Int? = if ((codePoint and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                // The accent is stored with the combining flag masked off, which is the form
                // getDeadChar receives on the next key press.
                deadKeyState.deadKeyCode = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
                null
            } else {
                val deadKeyCode = deadKeyState.deadKeyCode
                if (deadKeyCode != null) {
                    deadKeyState.deadKeyCode = null
                    // The pending accent is cleared either way, and when getDeadChar returns 0
                    // because no combined character exists, the plain character is typed alone.
                    KeyCharacterMap.getDeadChar(deadKeyCode, codePoint).takeIf { it != 0 } ?: codePoint
                } else {
                    codePoint
                }
            }
            // Null means a dead key was only stored, so the event falls through to the key-mapping
            // branch below.
            typed?.let { CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
        } else {
            null
        }

        var handled = false
        if (commitText != null) {
            // In a read-only field a typed character is dropped and the event is reported as not
            // handled.
            if (receiver.editable) {
                receiver.applyCommands(listOf(commitText))
                receiver.preparedSelectionState.cachedValue = null
                handled = true
            }
        } else if (KeyEventTypes.areEqual(KeyEventUtils.eventType(event), KeyEventTypes.keyDown())) {
            val command: KeyCommand? = receiver.keyMapping.commandFor(event)
            // Commands that only move or select run even when the field is read-only, and editing
            // commands need editable.
            if (command != null && (!command.editsText || receiver.editable)) {
                val consumed = Ref.BooleanRef()
                // Starts as consumed, and KeyCommandAction holds the ref, so the value it leaves
                // becomes the result.
                consumed.element = true
                val action: (TextPreparedSelection) -> Unit = KeyCommandAction(command, receiver, consumed)
                val preparedSelection = TextPreparedSelection(
                    receiver.value,
                    receiver.offsetMapping,
                    receiver.state.layoutResultHolder.get(),
                    receiver.preparedSelectionState
                )
                action(preparedSelection)
                // Only report a new value when the command changed the selection or the text
                if (!TextRanges.areEqual(preparedSelection.selection, receiver.value.selection) ||
                    preparedSelection.annotatedString != receiver.value.annotatedString
                ) {
                    receiver.onValueChange.invoke(
                        preparedSelection.originalValue.copy(preparedSelection.annotatedString, preparedSelection.selection)
                    )
                }
                // Set after every command that ran, whether or not it changed anything.
                receiver.undoManager?.forceNextSnapshot = true
                handled = consumed.element
            }
        }
        return handled
    }
}
