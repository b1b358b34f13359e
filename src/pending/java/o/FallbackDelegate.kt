/*
 * Forwards reads and state calls to a wrapped delegate, or to provider().get() when there is none,
 * and sends setters and attach/detach to Unsupported.fail(). Its own measure and place blocks are
 * merged with the target's at construction. When direct is set, wrap calls pass the combined block
 * straight to the target. Otherwise the target is called with no modify block and the result is
 * wrapped, or nested in a new FallbackDelegate that resets its inner node.
 */
package o

class FallbackDelegate(
    private val delegate: DefaultNode2?,
    private val measure: ((Any) -> Unit)?,
    private val place: ((Any) -> Unit)?,
    private val direct: Boolean,
    private val resetsDelegate: Boolean,
) : DefaultNode2(
    0,
    Modifier2.create(),
    measure.mergeMeasure(delegate?.modifyBlock() ?: provider().get().modifyBlock(), direct),
    place.mergeLayout(delegate?.placeBlock() ?: provider().get().placeBlock()),
) {
    override fun modifier(): Modifier2 = delegateOrDefault().modifier()

    override fun setModifier(modifier: Modifier2) = Unsupported.fail()

    override fun info(): NodeInfo2 = delegateOrDefault().info()

    override fun attach(node: LayoutNode2) = Unsupported.fail()

    override fun detach(node: LayoutNode2) = Unsupported.fail()

    /**
     * syncNavView runs on every reset, but the delegate is reset only when resetsDelegate is set,
     * as in the copies that measureWrap nests.
     */
    override fun reset() {
        syncNavView()
        if (resetsDelegate) {
            delegate?.reset()
        }
    }

    override fun depth(): Int = delegateOrDefault().depth()

    override fun setDepth(depth: Int) = Unsupported.fail()

    override fun stateHolders(): Set<StateHolder> = delegateOrDefault().stateHolders()

    override fun setStateHolders(stateHolders: Set<StateHolder>) = Unsupported.fail()

    override fun isAttached(): Boolean = delegateOrDefault().isAttached()

    override fun addState(stateHolder: StateHolder) {
        delegateOrDefault().addState(stateHolder)
    }

    override fun invalidate() {
        delegateOrDefault().invalidate()
    }

    override fun modifyWith(modifierBlock: ((Any) -> Unit)?): LayoutNode2 {
        val nodeBlock = modifierBlock.chain(modifyBlock())
        return if (direct) {
            delegateOrDefault().modifyWith(nodeBlock)
        } else {
            delegateOrDefault().modifyWith(null).wrap(nodeBlock)
        }
    }

    override fun measureWrap(
        beforeBlock: ((Any) -> Unit)?,
        beforePlaceBlock: ((Any) -> Unit)?,
    ): DefaultNode2 {
        val before = beforeBlock.chain(modifyBlock())
        val beforePlace = beforePlaceBlock.mergeLayout(placeBlock())
        return if (direct) {
            delegateOrDefault().measureWrap(before, beforePlace)
        } else {
            val inner = delegateOrDefault().measureWrap(null, beforePlace)
            FallbackDelegate(inner, before, beforePlace, direct = false, resetsDelegate = true)
        }
    }

    /**
     * With no delegate, provider().get() is called afresh on each forwarded call.
     */
    private fun delegateOrDefault(): DefaultNode2 = delegate ?: provider().get()
}
