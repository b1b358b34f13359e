/*
 * A ComponentState whose state() always returns the StateFields it was built with.
 */
package o

internal class ComponentStateImpl(private val fields: StateFields) : ComponentState() {
    override fun state(): StateFields = fields
}
