package o

/**
 * The semantics blocks that ResultHandler and ValueSetterForwarder hand their receiver to. Their
 * bodies are not in the tree, so neither sets a value on the receiver.
 */
object ValueSetters {
    @JvmStatic
    fun handle(setter: ValueSetter) {
    }

    @JvmStatic
    fun dispatch(setter: ValueSetter) {
    }
}
