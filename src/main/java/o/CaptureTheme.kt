package o

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Colours of the universal capture screen, one set per appearance: the accent marks the selected
 * tab, the scanner frame and text selection.
 */
data class CaptureTheme(
    val accentColor: Color,
    val backgroundColor: Color,
    val contentColor: Color,
) {
    companion object {
        fun light() = CaptureTheme(Color(0xFF1E88E5), Color.White, Color(0xFF212121))

        fun dark() = CaptureTheme(Color(0xFF64B5F6), Color(0xFF121212), Color.White)
    }
}

/** The capture colours of the current screen; the fragment provides the set for its appearance. */
val LocalCaptureTheme = staticCompositionLocalOf { CaptureTheme.light() }
