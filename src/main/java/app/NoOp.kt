/*
 * Callback whose invocation does nothing and returns Unit.
 */
package app

object NoOp : () -> Unit {
    override fun invoke() {
    }
}
