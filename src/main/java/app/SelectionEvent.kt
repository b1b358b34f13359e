package app

/** What app.SelectionEventBus emits: an entry chosen (with its text) or the selection toggled. */
sealed class SelectionEvent {
    data class Selected(val flag: Boolean, val text: String) : SelectionEvent()
    data class Toggled(val flag: Boolean) : SelectionEvent()
}
