/*
 * Mirrors each text change onto the display, then tells the listener: completion when the length
 * equals the display's maximum, otherwise a change; null or empty text notifies nothing.
 */
package o

class DigitsInputHandler(
    private val display: DigitsInput.Display,
    private val listener: DigitsInput.Listener,
) : DigitsInput.Handler {

    override fun onTextChanged(sequence: CharSequence?) {
        display.setDigits(sequence ?: "")

        when {
            sequence.isNullOrEmpty() -> {} // ignore
            // Text longer than maxDigits falls through to the change branch.
            sequence.length == display.maxDigits() -> {
                // All expected digits entered.
                listener.onDigitsComplete(sequence)
            }
            else -> listener.onDigitsChange(sequence)
        }
    }
}
