package o

/** Hears the PIN as it is typed into a [DigitView]: every change, and the code once every box is filled. */
interface DigitInputListener {
    fun onDigitsComplete(digits: CharSequence)
    fun onDigitsChange(digits: CharSequence)
}
