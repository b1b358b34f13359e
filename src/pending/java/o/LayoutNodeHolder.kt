/*
 * Keeps an ordered list of layout nodes and fans pointer-event dispatch, updates and detaching out
 * to each one. The dispatch and update methods call every node in order and return whether any
 * node reported true. updateAll then prunes nodes that have no references left. refresh drops and
 * detaches nodes whose owner is no longer attached, and refreshes the rest.
 */
package o

open class LayoutNodeHolder {
    /**
     * The backing array starts with 16 slots; only the first size entries are visited.
     */
    internal val nodes: NodeVector<LayoutNode3> = NodeVector(arrayOfNulls<LayoutNode3>(16))

    // Every node receives the event; the result tells whether any of them handled it.
    open fun sendEvent(pointerEventRegistrations: Map<NodeKey, RegistrationRecord>, pointerEvent: LockEvent, pointerInputEvent: PassInfo, isInitialProcess: Boolean): Boolean {
        var dispatchHit: Boolean = false
        val size: Int = this.nodes.size
        var i: Int = 0
        if (size > 0) {
            val content = this.nodes.content
            dispatchHit = false
            do {
                // The node call sits to the left of ||, so it runs for every node even after an
                // earlier hit; for example, results false, true, false give true.
                if ((content[i] as LayoutNode3).sendEvent(pointerEventRegistrations, pointerEvent, pointerInputEvent, isInitialProcess) || dispatchHit) {
                    dispatchHit = true
                } else {
                    dispatchHit = false
                }
                i++
            } while (i < size)
        }
        return dispatchHit
    }

    /**
     * Same accumulation as sendEvent, but each node's sendEventForced is called instead.
     */
    open fun sendEventForced(pointerEventRegistrations: Map<NodeKey, RegistrationRecord>, pointerEvent: LockEvent, pointerInputEvent: PassInfo, isInitialProcess: Boolean): Boolean {
        var dispatchHit: Boolean = false
        val size: Int = this.nodes.size
        var i: Int = 0
        if (size > 0) {
            val content = this.nodes.content
            dispatchHit = false
            do {
                if ((content[i] as LayoutNode3).sendEventForced(pointerEventRegistrations, pointerEvent, pointerInputEvent, isInitialProcess) || dispatchHit) {
                    dispatchHit = true
                } else {
                    dispatchHit = false
                }
                i++
            } while (i < size)
        }
        return dispatchHit
    }

    open fun updateAll(changes: PassInfo): Boolean {
        var redrawNeeded: Boolean = false
        val size: Int = this.nodes.size
        var i: Int = 0
        if (size > 0) {
            val content = this.nodes.content
            redrawNeeded = false
            do {
                // Same pattern: every node is updated, and one true result is enough to make the
                // whole call return true.
                if ((content[i] as LayoutNode3).update(changes) || redrawNeeded) {
                    redrawNeeded = true
                } else {
                    redrawNeeded = false
                }
                i++
            } while (i < size)
        }
        // Pruning runs only after every node has been updated, so it sees the reference counts as
        // they stand after the pass.
        removeUnused(changes)
        return redrawNeeded
    }

    /**
     * Detaches each node but leaves it in the list.
     */
    open fun detachAll() {
        val size: Int = this.nodes.size
        var i: Int = 0
        if (size > 0) {
            val content = this.nodes.content
            do {
                (content[i] as LayoutNode3).detach()
                i = i + 1
            } while (i < size)
        }
    }

    // Drops nodes that are no longer attached and refreshes the remaining ones.
    fun refresh() {
        var i: Int = 0
        while (i < this.nodes.size) {
            val node: LayoutNode3 = this.nodes.content[i] as LayoutNode3
            val owner: NodeCoordinator = node.owner
            if (!owner.getStyle().isAttached()) {
                // The next node shifts into slot i, so i is not advanced; the node is removed from
                // the list before it is detached.
                this.nodes.removeAt(i)
                node.detach()
                continue
            }
            i = i + 1
            node.refresh()
        }
    }

    open fun removeUnused(changes: PassInfo) {
        // Walks from the last index down to 0 so that removals never shift entries not yet
        // visited; an empty list skips the loop.
        var i: Int = (this.nodes.size - 1)
        if (i >= 0) {
            while (true) {
                if ((this.nodes.content[i] as LayoutNode3).references.size == 0) {
                    this.nodes.removeAt(i)
                }
                if (i == 0) {
                    break
                }
                i = i + -1
            }
        }
    }
}
