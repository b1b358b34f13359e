/*
 * Holds a contrast-mode color scheme read from a JSON object. load parses an appearance keyword
 * and eight optional color strings through the theme helper's parser. color later looks up one
 * slot by enum value and falls back to a caller-supplied default. Call load before color; until
 * then, and for any key absent or empty in the last loaded JSON, lookups return that default.
 */
package com.prirero.android.helpers

import android.graphics.Color
import com.fasterxml.jackson.databind.JsonNode

class ContrastModeHelper(private val themeHelper: ThemeHelper = ThemeHelper.getInstance()) {

    enum class Appearance {
        Dark, Light, Default
    }

    private var primary: Int? = null
    private var foreground1: Int? = null
    private var foreground2: Int? = null
    private var background1: Int? = null
    private var background2: Int? = null
    private var background3: Int? = null
    private var background4: Int? = null
    private var background5: Int? = null

    var appearance = Appearance.Default

    fun load(json: JsonNode) {
        // Matching is exact and case-sensitive, so "Dark", a missing key or any other text yields
        // Default.
        appearance = when(json.path("appearance").asText()) {
            "dark" -> Appearance.Dark
            "light" -> Appearance.Light
            else -> Appearance.Default
        }

        // A missing key gives empty text, which takeIf turns into null so nothing is parsed and
        // the field is cleared; each load therefore replaces every earlier value.
        primary = json.path("primary_color").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)

        foreground1 = json.path("foregroundColor1").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
        foreground2 = json.path("foregroundColor2").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
        background1 = json.path("backgroundColor1").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
        background2 = json.path("backgroundColor2").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
        background3 = json.path("backgroundColor3").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
        background4 = json.path("backgroundColor4").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
        background5 = json.path("backgroundColor5").asText().takeIf(String::isNotEmpty)?.let(themeHelper::parseColor)
    }

    fun hasCustomAppearance() = appearance != Appearance.Default

    /**
     * An unset slot returns defaultValue, for example color(ContrastModeColor.Background3) before
     * any load gives Color.WHITE.
     */
    fun color(color: ContrastModeColor, defaultValue: Int = Color.WHITE): Int {
        return when(color) {
            ContrastModeColor.Primary -> primary
            ContrastModeColor.Foreground1 -> foreground1
            ContrastModeColor.Foreground2 -> foreground2
            ContrastModeColor.Background1 -> background1
            ContrastModeColor.Background2 -> background2
            ContrastModeColor.Background3 -> background3
            ContrastModeColor.Background4 -> background4
            ContrastModeColor.Background5 -> background5
        } ?: defaultValue
    }

}
