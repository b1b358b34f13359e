/*
 * Wraps a Compose Applier so that index 0 at the starting node maps to index offset of the
 * delegate. Down and up calls track depth, so nested nodes pass through unshifted.
 */
package common

import androidx.compose.runtime.Applier

// Delegates to [applier], shifting indices by [offset] while at the root level (depth 0).
internal class OffsetApplier<N>(
    private val applier: Applier<N>,
    private val offset: Int,
) : Applier<N> {
    /**
     * Counts downs not yet matched by ups; 0 means the delegate is still at its starting node.
     */
    private var depth = 0

    override val current get() = applier.current

    override fun down(node: N) {
        depth++
        applier.down(node)
    }

    override fun up() {
        // An up without a matching down would leave the starting node, so it throws.
        if (depth <= 0) error(
            "OffsetApplier up called with no corresponding down",
        )
        depth--
        applier.up()
    }

    override fun insertTopDown(
        index: Int,
        instance: N,
    ) {
        // With offset 3 at depth 0, insertTopDown(1) reaches the delegate as index 4.
        applier.insertTopDown(index + if (depth == 0) offset else 0, instance)
    }

    override fun insertBottomUp(
        index: Int,
        instance: N,
    ) {
        applier.insertBottomUp(index + if (depth == 0) offset else 0, instance)
    }

    override fun remove(
        index: Int,
        count: Int,
    ) {
        applier.remove(index + if (depth == 0) offset else 0, count)
    }

    override fun move(
        from: Int,
        to: Int,
        count: Int,
    ) {
        // Shifts both from and to by the same amount, so the distance of the move is unchanged.
        val offset = if (depth == 0) offset else 0
        applier.move(from + offset, to + offset, count)
    }

    override fun clear() {
        // Always throws, so clearing through this wrapper never reaches the delegate.
        error(
            "Clear is not valid on OffsetApplier",
        )
    }
}
