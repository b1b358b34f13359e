/*
 * Describes a divider's margin, color and thickness; equals and hashCode compare only margin and
 * color, so two dividers differing only in thickness are equal.
 */
package o

open class DividerConfig protected constructor() : LayoutConfig(null) {
    override val margin: Margin? = null
    var color: String? = null
    var thickness: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerConfig) return false
        if (margin != other.margin) return false
        return color == other.color
    }

    override fun hashCode(): Int = 31 * (margin?.hashCode() ?: 0) + (color?.hashCode() ?: 0)

    override fun toString(): String = "DividerConfig(margin=$margin, color=$color, thickness=$thickness)"
}
