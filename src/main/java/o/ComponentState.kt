/*
 * Holds optional state fields behind an abstract accessor and merges two states field by field.
 * Two states are equal when their state() results are equal, whatever the concrete subclass.
 */
package o

internal sealed class ComponentState {
    abstract fun state(): StateFields
    // Fields set on this state win; unset ones are taken from [other].
    fun merge(other: ComponentState): ComponentState = ComponentStateImpl(
        StateFields(
            token = state().token ?: other.state().token,
            list = state().list ?: other.state().list,
            setting = state().setting ?: other.state().setting,
            label = state().label ?: other.state().label
        )
    )
    override fun equals(other: Any?) = other is ComponentState && other.state() == state()
    /**
     * Hashes the same value that equals compares, so equal states hash alike.
     */
    override fun hashCode() = state().hashCode()
    companion object {
        val EMPTY_STATE: ComponentState = ComponentStateImpl(StateFields())
    }
}
