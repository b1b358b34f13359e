/*
 * Spacing contract: top and bottom fixed, left and right depending on layout direction.
 */
package common

import androidx.compose.ui.unit.LayoutDirection

interface EdgeSpacing {
    fun top(): Float
    fun bottom(): Float
    fun left(layoutDirection: LayoutDirection): Float
    fun right(layoutDirection: LayoutDirection): Float
}
