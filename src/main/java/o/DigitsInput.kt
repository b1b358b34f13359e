package o

/** A digits input: its display, the listener told of the digits, and the handler of the typed text. */
interface DigitsInput {
    interface Display {
        fun setDigits(digits: CharSequence)

        fun maxDigits(): Int
    }

    interface Listener {
        fun onDigitsComplete(digits: CharSequence)

        fun onDigitsChange(digits: CharSequence)
    }

    interface Handler {
        fun onTextChanged(sequence: CharSequence?)
    }
}
