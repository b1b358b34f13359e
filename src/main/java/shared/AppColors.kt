package shared

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.Injection
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper

/** The colours composables paint with: the contrast mode's when one is on, else the given defaults. */
class AppColors(private val contrastModeHelper: ContrastModeHelper) {

    val isDarkMode: Boolean
        get() = contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark

    val backgroundColor: Color
        get() = colorFor(Color(0xFFF2F2F2), ContrastModeColor.Background1, true)

    val foregroundColor: Color
        get() = colorFor(Color(0xFF19191A), ContrastModeColor.Foreground1, true)

    /** The contrast colour [color] when [useContrast] and a contrast mode is on, else [default]. */
    fun colorFor(default: Color, color: ContrastModeColor, useContrast: Boolean): Color =
        if (useContrast && contrastModeHelper.hasCustomAppearance()) Color(contrastModeHelper.color(color)) else default
}

val LocalAppColors = staticCompositionLocalOf { AppColors(Injection.contrastModeHelper) }
