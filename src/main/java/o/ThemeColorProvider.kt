/*
 * Declares what screens ask of the theme: navigation bar colours, colours and text styles taken
 * from a String and a JsonNode, a contrast-adjusted colour, and whether contrast mode is on.
 */
package o

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor

/**
 * The theme's colours and text styles for Compose screens, contrast mode taken into account
 * (o.ContrastThemeColorProvider).
 */
interface ThemeColorProvider {
    fun navigationBarTitleColor(): Color
    fun navigationBarIconColor(): Color
    fun textStyle(s: String, node: JsonNode, color: ContrastModeColor): TextStyle
    fun contrastColor(node: JsonNode, s: String, color: ContrastModeColor): Color
    fun color(s: String, node: JsonNode): Color
    /**
     * Its answer is declared nullable, unlike that of color.
     */
    fun optionalColor(node: JsonNode, s: String): Color?
    fun contrastAdjustedColor(defaultValue: Color, color: ContrastModeColor, dark: Boolean): Color
    fun isContrastModeActive(): Boolean
    fun navigationBarBackgroundColor(): Color
}
