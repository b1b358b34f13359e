/*
 * Function object that hands each ValueSetter event to ValueSetters.dispatch.
 */
package o

object ValueSetterForwarder : (ValueSetter) -> Unit {
    override fun invoke(event: ValueSetter) {
        ValueSetters.dispatch(event)
    }
}
