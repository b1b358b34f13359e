/*
 * Resolves the loader provider for the current composition.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

internal object LoaderCache {

    private val loaderLocal = compositionLocalOf<LoaderProvider?> { null }

    /**
     * Prefers an explicitly provided loader; otherwise wraps the current options in an
     * OptionsHolder remembered per options value, and yields null when neither exists.
     */
    val current: LoaderProvider?
        @Composable get() = loaderLocal.current ?: CompositionLocals.optionsLocal().current
            ?.let { options -> remember(options) { OptionsHolder(options) } }
}
