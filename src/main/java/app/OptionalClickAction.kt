/*
 * Callback that runs the wrapped action if present, otherwise does nothing.
 */
package app

class OptionalClickAction(
    private val action: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
