package common

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.Injection
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import o.ContrastModeHelperProvider

/** The contrast mode's colours for composables: a colour the event's contrast mode sets, else the given default. */
class ContrastModeColors(private val helper: ContrastModeHelper) {
    fun getColor(default: Color, color: ContrastModeColor): Color = Color(helper.color(color, default.toArgb()))
}

val LocalContrastModeColors = staticCompositionLocalOf { ContrastModeColors(ContrastModeHelperProvider.contrastModeHelper()) }

/** The event's translations seen by composables. */
val LocalTrHelper = staticCompositionLocalOf<TrHelper> { Injection.provideTrHelper() }
