/*
 * Builds the color set for session attendance screens in a light and a dark variant. Both variants
 * take toolbar colors from the branding composition local and event colors from the app theme's
 * navigation bar, and they differ only in backgrounds, text and divider. Because the factories
 * read composition locals, they can only be called from composable code.
 */
package com.prirero.android.attendancescanner.ui.container

import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import common.LocalBrandingColor
import o.LocalContrastModeHelper

/**
 * The four status colors have defaults that neither factory overrides, so they are the same in
 * light and dark.
 */
internal data class SessionAttendanceColors(
    val eventPrimary: Color,
    val onEventPrimary: Color,
    val toolbar: Color,
    val onToolbar: Color,
    val primaryBackground: Color,
    val secondaryBackground: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val dividerColor: Color,
    val checkedIn: Color = Color(0xFF1F944A),
    val notCheckedIn: Color = Color(0xFFFF9500),
    val walkIn: Color = Color(0xFF1F944A),
    val notRegistered: Color = Color(0xFFFF3E33)
) {
    companion object {

        @Composable
        fun light() = SessionAttendanceColors(
            toolbar = LocalBrandingColor.current.primary,
            onToolbar = LocalBrandingColor.current.onPrimary,
            // Event colors come from the navigation bar of the app theme
            eventPrimary = Color(ThemeHelper.getInstance().run {
                // -1 is the fallback passed to parseColorOrDefault, and as a packed ARGB int it
                // converts to opaque white.
                parseColorOrDefault(theme.default.path("navigation_bar").path("background_color").asText(), -1)
            }),
            onEventPrimary = Color(ThemeHelper.getInstance().navigationTitleColor()),
            primaryBackground = Color.White,
            secondaryBackground = Color(0xFFF7F7F7),
            primaryText = Color(0xFF18191A),
            secondaryText = Color(0xFF7D8082),
            dividerColor = Color(0xFFDDDDDD)
        )

        /**
         * Backgrounds and text follow the contrast mode helper's palette instead of fixed values,
         * while the divider stays a fixed dark grey.
         */
        @Composable
        fun dark() = SessionAttendanceColors(
            // Event colors come from the navigation bar of the app theme
            eventPrimary = Color(ThemeHelper.getInstance().run {
                // This is the same lookup as in light(), so the event colors do not change with
                // the mode.
                parseColorOrDefault(theme.default.path("navigation_bar").path("background_color").asText(), -1)
            }),
            onEventPrimary = Color(ThemeHelper.getInstance().navigationTitleColor()),
            toolbar = LocalBrandingColor.current.primary,
            onToolbar = LocalBrandingColor.current.onPrimary,
            primaryBackground = Color(LocalContrastModeHelper.current.color(ContrastModeColor.Background3)),
            secondaryBackground = Color(LocalContrastModeHelper.current.color(ContrastModeColor.Background4)),
            primaryText = Color(LocalContrastModeHelper.current.color(ContrastModeColor.Foreground1)),
            secondaryText = Color(LocalContrastModeHelper.current.color(ContrastModeColor.Foreground2)),
            dividerColor = Color(0xFF303336)
        )
    }
}
