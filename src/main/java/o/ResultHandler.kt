/*
 * Function object passing every ValueSetter it receives on to ValueSetters.handle.
 */
package o

object ResultHandler : (ValueSetter) -> Unit {
    override fun invoke(result: ValueSetter) {
        ValueSetters.handle(result)
    }
}
