package o

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 * Adds no members of its own beyond CoreFeature.
 */
interface LayoutListener : DelegatableNode, CoreFeature {
    fun onValue(value: LayoutCoordinates) = Unit

    fun onExtendedValue(value: ExtendedValueSource) = Unit

    fun onNanos(time: Long) = Unit
}
