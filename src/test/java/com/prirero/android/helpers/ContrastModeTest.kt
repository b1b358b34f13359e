/*
 * Checks how ThemeHelper, Themer and the provided contrast mode helper combine. Views themed with
 * the default theme directives and a contrast slot take the theme's colours until a contrast
 * config is loaded; after that, the configured slot colours win. It also checks that an appearance
 * value written in another case is ignored, and how theme colour strings are parsed. The
 * provider's helper is shared, so an empty config is loaded after each test.
 */
package com.prirero.android.helpers

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import o.ContrastModeHelperProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContrastModeTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val mapper = ObjectMapper()

    @After
    fun defaultMode() = ContrastModeHelperProvider.provide().load(mapper.readTree("{}"))

    @Test
    fun contrastModeChangesTheColoursViewsDrawWith() {
        val directives = ThemeHelper.getInstance().theme.default
        val title = TextView(context)
        val page = View(context)
        Themer.themeText("title", title, directives, ContrastModeColor.Foreground1)
        Themer.applyBackground("view", page, directives, ContrastModeColor.Background4)
        assertEquals(Color.parseColor("#212121"), title.currentTextColor)
        // The size comes from the theme's title directive and must be 17 exactly.
        assertEquals(17f, title.textSize, 0f)

        ContrastModeHelperProvider.provide().load(mapper.readTree(
            """{"appearance":"dark","foregroundColor1":"#EEEEEE","backgroundColor4":"#000000"}"""))
        // The views are themed a second time so that they pick up the loaded slot colours.
        Themer.themeText("title", title, directives, ContrastModeColor.Foreground1)
        Themer.applyBackground("view", page, directives, ContrastModeColor.Background4)
        assertEquals(Color.parseColor("#EEEEEE"), title.currentTextColor)
        assertEquals(Color.BLACK, (page.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun unknownAppearanceKeepsTheThemeAndUnsetSlotsFallBack() {
        val helper = ContrastModeHelperProvider.provide()
        // The appearance is "Dark" with a capital D, which the helper does not accept as a custom
        // appearance.
        helper.load(mapper.readTree("""{"appearance":"Dark","backgroundColor1":"#FF0000"}"""))
        assertEquals(false, helper.hasCustomAppearance())
        // The background slot in that config does not carry over: Primary still answers white.
        assertEquals(Color.WHITE, helper.color(ContrastModeColor.Primary))
        val text = TextView(context)
        val before = text.currentTextColor
        // With no element name and no directives, a Foreground1 request leaves the default text
        // colour as it was.
        Themer.themeText(null, text, null, ContrastModeColor.Foreground1)
        assertEquals(before, text.currentTextColor)
    }

    @Test
    fun themeColoursParseShortHexAndRgbaAndRejectJunk() {
        val helper = ThemeHelper.getInstance()
        // Each digit of the three-digit hex form is doubled: f0a becomes FF00AA.
        assertEquals(Color.parseColor("#FF00AA"), helper.parseColorOrDefault("#f0a", 0))
        // The alpha of 0.5 is scaled to 0–255 and truncated: 0.5 × 255 = 127.5, stored as 127.
        assertEquals(Color.argb(127, 10, 20, 30), helper.parseColorOrDefault("rgba(10, 20, 30, 0.5)", 0))
        // GG is not hex, so the given default of 7 comes back.
        assertEquals(7, helper.parseColorOrDefault("#GG0000", 7))
        // The literal text "null" parses to no colour.
        assertEquals(null, helper.parseColorOrNull("null"))
    }
}
