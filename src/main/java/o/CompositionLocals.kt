package o

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** Composition locals of the loader setup; each is null until provided. */
object CompositionLocals {
    private val options = compositionLocalOf<LoaderOptions?> { null }

    fun optionsLocal(): ProvidableCompositionLocal<LoaderOptions?> = options
}
