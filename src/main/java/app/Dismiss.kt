/*
 * Callback that sets the resolver's visible state to false when invoked.
 */
package app

internal class Dismiss(
    private val resolver: Resolver
) : () -> Unit {
    override fun invoke() {
        resolver.visible.value = false
    }
}
