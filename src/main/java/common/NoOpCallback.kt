/*
 * A shared no-argument callback that does nothing when invoked.
 */
package common

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
