/*
 * Callback that hands its stored string value to the wrapped callback.
 */
package app

class OptionClickAction(
    private val callback: (String) -> Unit,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
