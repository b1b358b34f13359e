/*
 * Holds an item's appearance flags and colour; isEnabled and color are mutable.
 */
package app

data class ItemAppearance(
    @JvmField
    var isEnabled: Boolean,
    @JvmField
    val isSelected: Boolean,
    var color: ColorValue,
    @JvmField
    val isHighlighted: Boolean,
)
