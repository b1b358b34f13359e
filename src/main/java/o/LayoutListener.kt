package o

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
interface LayoutListener : DelegatableNode {
    fun onValue(value: LayoutCoordinates) = Unit

    fun onExtendedValue(value: ExtendedValueSource) = Unit

    fun onNanos(time: Long) = Unit
}
