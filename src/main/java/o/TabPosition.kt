/*
 * Holds a tab's left offset and width as a value compared by both fields.
 */
package o

import androidx.compose.ui.unit.Dp

/**
 * Contains the left offset and width of a tab
 */
class TabPosition internal constructor(
    val left: Dp,
    val width: Dp
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        // Combines both fields with the usual 31 multiplier, so equal positions hash equally.
        result = 31 * result + width.hashCode()
        return result
    }

    /**
     * Right is derived, not stored: left 16 dp and width 80 dp print right as 96 dp.
     */
    override fun toString(): String =
        "TabPosition(left=$left, right=${left + width}, width=$width)"
}
