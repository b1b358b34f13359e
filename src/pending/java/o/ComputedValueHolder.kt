package o

internal class ComputedValueHolder(private val block: (Scope?) -> ValueHandle) : ComputedValue {
    private var value: ValueHandle? = null

    override fun onRemembered() {
        this.value = this.block.invoke(CoroutineScopeFactory.scope())
    }

    override fun onForgotten() {
        // Clears the handle after disposing, so a repeated call does nothing.
        this.value?.dispose()
        this.value = null
    }

    override fun onAbandoned() {
    }
}
