package translation

import androidx.compose.runtime.staticCompositionLocalOf
import app.Injection
import common.TrHelper

/** The event's translations for composables; screens read them without passing the helper down. */
val LocalTrHelper = staticCompositionLocalOf<TrHelper> { Injection.provideTrHelper() }
