package o

import androidx.compose.runtime.staticCompositionLocalOf
import com.prirero.android.helpers.ContrastModeHelper

/** The contrast mode seen by composables: the app's one helper unless a screen provides another. */
val LocalContrastModeHelper = staticCompositionLocalOf<ContrastModeHelper> { ContrastModeHelperProvider.contrastModeHelper() }
