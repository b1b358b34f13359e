package shared

import androidx.compose.runtime.staticCompositionLocalOf
import app.Injection
import common.TrHelper

/** The event's translations, for composables. */
val LocalTranslations = staticCompositionLocalOf<TrHelper> { Injection.provideTrHelper() }
