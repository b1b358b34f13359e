package o

import androidx.compose.ui.graphics.Color

/**
 * The twelve colours of the app's Compose theme, in Material's order (primary and its variant,
 * secondary and its variant, background, surface, error, and the colours drawn on each);
 * o.LocalThemeColors provides it, every slot unspecified until a theme sets it.
 */
class ThemeColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color
)
