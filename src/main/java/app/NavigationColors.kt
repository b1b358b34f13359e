/*
 * Builds the twelve colours used for navigation UI. Both factories take the navigation bar
 * background from the `navigation_bar.background_color` text in the `ThemeHelper` theme, the bar
 * foreground from `Themer.primaryColor()`, and primary and secondary from `MaterialTheme`.
 * `themeDirectives` fills the other slots with fixed ARGB constants and leaves `background3`
 * Unspecified. `contrastDirectives` reads them from the `LocalContrastModeHelper` palette, except
 * accent, which stays constant. Each int colour becomes a Compose Color by being shifted into the
 * high 32 bits, and both factories must run inside composition because they read composition
 * locals.
 */
package app

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import o.LocalContrastModeHelper
import androidx.compose.ui.graphics.Color as fork

/**
 * Instances come only from the two companion factories, since the constructor is private;
 * `accentColor` and `background2` are var, so they can be reassigned after creation while the rest
 * stay fixed.
 */
data class NavigationColors private constructor(
    val navigationBarBackground: fork,
    val navigationBarForeground: fork,
    val surfaceColor: fork,
    val primaryColor: fork,
    val secondaryColor: fork,
    val background3: fork,
    val background4: fork,
    val foreground1: fork,
    val foreground2: fork,
    var accentColor: fork,
    var background2: fork,
    val foregroundAlt: fork
) {
    /**
     * Lists all twelve values in constructor order, each under its own label rather than under the
     * property name.
     */
    override fun toString(): String =
        "withNavThemeDirectives(effectTypeIsVoIP=$navigationBarBackground, " +
            "ProtoBufTypeBuilder=$navigationBarForeground, " +
            "r8lambdalFv7snXUTpSTC-Lf8q86qBflY8U=$surfaceColor, " +
            "setCurrentDocument=$primaryColor, " +
            "OverwritingInputMerger=$secondaryColor, " +
            "removeAppearanceStreamGenerator=$background3, " +
            "setIconSize=$background4, " +
            "onScreenBlur=$foreground1, " +
            "toViewConnectivity=$foreground2, " +
            "BuiltInFictitiousFunctionClassFactory=$accentColor, " +
            "findIgnoreUnknownProperties=$background2, " +
            "native_onBookmarkMouseUpEvent=$foregroundAlt)"

    companion object {
        /** Colours from the app theme, filled up with fixed light greys. */
        @Composable
        fun themeDirectives(): NavigationColors {
            // Reading `MaterialTheme.colors` ties the result to the nearest theme above this call
            // in the composition.
            val appColors = MaterialTheme.colors
            val platformHelper = ThemeHelper.getInstance()

            // -1 is passed in as the default value; read as an ARGB int it is 0xFFFFFFFF, opaque
            // white.
            val navBarBgValue = platformHelper.parseColorOrDefault(platformHelper.theme
                .default
                .path("navigation_bar")
                .path("background_color")
                .asText(), -1)
            // Shifting puts the ARGB int into the upper 32 bits of the Color's packed ULong and
            // leaves the low bits zero, which Compose reads as sRGB; toULong sign-extends a
            // negative int, but the shift discards those extra bits, so -1 gives
            // 0xFFFFFFFF00000000, opaque white.
            val navigationBarBackground = fork(navBarBgValue.toULong() shl 32)

            val navigationBarForeground = fork(Themer
                .primaryColor()
                .toULong() shl 32)
            // In this mode `background3` gets Unspecified rather than a fixed grey.
            val background3 = fork.Unspecified
            // Each constant here is ARGB with an FF alpha byte, so all of these colours are fully
            // opaque.
            val surfaceColor = fork(0xFFF3F3F3uL shl 32)
            val background4 = fork(0xFFF7F7F7uL shl 32)
            val foreground1 = fork(0xFF18191AuL shl 32)
            val foreground2 = fork(0xFF7D8082uL shl 32)
            val accentColor = fork(0xFFDDDDDDuL shl 32)
            val background2 = fork(0xFFDDDDDDuL shl 32)
            val foregroundAlt = fork(0xFF18191AuL shl 32)
            return NavigationColors(
                navigationBarBackground = navigationBarBackground,
                navigationBarForeground = navigationBarForeground,
                surfaceColor = surfaceColor,
                primaryColor = appColors.primary,
                secondaryColor = appColors.secondary,
                background3 = background3,
                background4 = background4,
                foreground1 = foreground1,
                foreground2 = foreground2,
                accentColor = accentColor,
                background2 = background2,
                foregroundAlt = foregroundAlt
            )
        }

        /** Colours taken from the contrast mode palette. */
        @Composable
        fun contrastDirectives(): NavigationColors {
            val platformHelper = ThemeHelper.getInstance()
            // Uses the same theme lookup, -1 default and shift as `themeDirectives`.
            val navigationBarBackground = fork(platformHelper.parseColorOrDefault(platformHelper.theme
                .default
                .path("navigation_bar")
                .path("background_color")
                .asText(), -1).toULong() shl 32)
            val navigationBarForeground = fork(Themer
                .primaryColor()
                .toULong() shl 32)
            val appColors = MaterialTheme.colors
            // Each palette entry is read through the composition local; `foregroundAlt` reuses
            // Foreground1, and `accentColor` stays a fixed constant.
            return NavigationColors(
                navigationBarBackground = navigationBarBackground,
                navigationBarForeground = navigationBarForeground,
                surfaceColor = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Background1)
                    .toULong() shl 32)),
                primaryColor = appColors.primary,
                secondaryColor = appColors.secondary,
                background3 = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Background3)
                    .toULong() shl 32)),
                background4 = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Background4)
                    .toULong() shl 32)),
                foreground1 = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Foreground1)
                    .toULong() shl 32)),
                foreground2 = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Foreground2)
                    .toULong() shl 32)),
                accentColor = fork(0xFF303336uL shl 32),
                background2 = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Background2)
                    .toULong() shl 32)),
                foregroundAlt = fork((LocalContrastModeHelper.current
                    .color(ContrastModeColor.Foreground1)
                    .toULong() shl 32))
            )
        }
    }
}
