/*
 * Reads the theme's colour scheme and wraps four packed colours and the enabled flag in Compose
 * states, then hands them out as one remembered ResetPasswordState.
 */
package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Builds the reset-password screen's colour states from the theme. */
object ResetPasswordFactory {
    /**
     * toArgb gives a signed Int, so an opaque colour would sign-extend into the high bits as a
     * Long; the mask keeps only the low 32 ARGB bits that PackedValue expects.
     */
    private fun Color.packed() = PackedValue(toArgb().toLong() and 0xFFFFFFFFL)

    @Composable
    fun resetPasswordState(enabled: Boolean = true): ResetPasswordState {
        val colors = MaterialTheme.colorScheme
        val start = rememberUpdatedState(colors.primary.packed())
        val end = rememberUpdatedState(colors.surface.packed())
        val whenEnabled = rememberUpdatedState(colors.onSurface.packed())
        val whenDisabled = rememberUpdatedState(colors.onSurface.copy(alpha = 0.38f).packed())
        val isEnabled = rememberUpdatedState(enabled)
        // Each rememberUpdatedState keeps its State object across recompositions and updates its
        // value, so the single remembered holder still sees theme and enabled changes.
        return remember { ResetPasswordState(start, end, whenEnabled, whenDisabled, isEnabled) }
    }
}
