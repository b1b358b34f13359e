/*
 * Supplies Compose colors and text styles for themed UI, choosing between values from the active
 * theme's JSON and colors from the contrast-mode helper. Each override turns an Int color from
 * Themer or the contrast helper into a Compose Color. Contrast mode counts as active whenever the
 * helper's appearance is anything other than Default, and that appearance is read again on every
 * call.
 */
package o

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer

class ContrastThemeColorProvider : ThemeColorProvider {
    private val themeHelper = ThemeHelper.getInstance()
    private val contrastModeHelper = ContrastModeHelperProvider.provide()

    /**
     * Recomputed on every access and shared by the title and icon getters, so both always get the
     * same color for the current appearance.
     */
    private val navigationBarColor: Color
        get() {
            val node = themeHelper.theme.default.path("navigation_bar")

            val color: Int
            color = if (contrastModeHelper.appearance !== ContrastModeHelper.Appearance.Default) {
                contrastModeHelper.color(ContrastModeColor.Primary, -0x1000000) // fall back to black
            } else {
                val colorString = node.path("title").path("font_color").asText()
                themeHelper.parseColorOrDefault(colorString, -0x1) // get color from theme, fall back to white
            }

            return Color(color)
        }


    override fun navigationBarTitleColor(): Color {
        return navigationBarColor
    }

    override fun navigationBarIconColor(): Color {
        return navigationBarColor
    }

    override fun textStyle(s: String, node: JsonNode, color: ContrastModeColor): TextStyle {

        // The resolved node supplies both the font size and the font color.
        val bgReference = Themer.resolveNode(s, node)
        val bgTransparency = Themer.fontSize(bgReference)

        val bgColor: TextUnit
        // When Themer.fontSize returns null, the size stays TextUnit.Unspecified, so the TextStyle
        // keeps its default size.
        if (bgTransparency != null) {
            bgColor = bgTransparency.toFloat().sp
        } else {
            bgColor = TextUnit.Unspecified
        }

        return TextStyle(
                Color(Themer.fontColor(bgReference, color)),
                bgColor)
    }

    override fun contrastColor(node: JsonNode, s: String, color: ContrastModeColor): Color {
        val reference = Themer.contrastColor(s, node, color)
        return Color(reference)
    }

    override fun color(s: String, node: JsonNode): Color {
        val reference = Themer.color(s, node)
        return Color(reference)
    }

    override fun optionalColor(node: JsonNode, s: String): Color? {

        // A null from Themer gives null here rather than a fallback color.
        val transparency = Themer.optionalColor(s, node)
        return if (transparency != null) {
            Color(transparency.toInt())
        } else null

    }

    override fun contrastAdjustedColor(defaultValue: Color, color: ContrastModeColor, dark: Boolean): Color {

        // Since && binds tighter than ||, the contrast color is used for any non-Default
        // appearance when dark is false, or for the Dark appearance when dark is true. For
        // example, a non-Dark, non-Default appearance with dark set to true keeps defaultValue.
        return if (contrastModeHelper.appearance !== ContrastModeHelper.Appearance.Default && !dark || contrastModeHelper.appearance === ContrastModeHelper.Appearance.Dark && dark) {
            Color(contrastModeHelper.color(color))
        } else defaultValue

    }

    override fun isContrastModeActive(): Boolean {
        return contrastModeHelper.appearance !== ContrastModeHelper.Appearance.Default
    }

    override fun navigationBarBackgroundColor(): Color {
        val node = themeHelper.theme.default.path("navigation_bar")

        return Color(if (contrastModeHelper.appearance !== ContrastModeHelper.Appearance.Default) {
            contrastModeHelper.color(ContrastModeColor.Background3, -1)
        } else {
            // get color from theme, fall back to white
            themeHelper.parseColorOrDefault(node.path("background_color").asText(), -1)
        })
    }
}
