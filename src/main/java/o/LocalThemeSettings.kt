package o

import androidx.compose.runtime.staticCompositionLocalOf
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.EventTheme

/** The theme document seen by composables: the one ThemeHelper has loaded unless a screen provides another. */
val LocalThemeSettings = staticCompositionLocalOf<EventTheme> { ThemeHelper.getInstance().theme }
