package o

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

private val lazyStore: ProvidableCompositionLocal<RestoreState?> = compositionLocalOf(
    structuralEqualityPolicy(),
    { null }
)

/**
 * A null state and an absent id both give false.
 */
fun containsSetting(state: RestoreState?, l: Long): Boolean =
    state?.settingsById?.containsKey(l) ?: false

// Named apart from RetryableError.kt's lazyValue(): both are top-level functions of package o.
fun restoreStateLocal(): ProvidableCompositionLocal<RestoreState?> = lazyStore
