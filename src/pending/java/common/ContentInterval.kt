package common

import androidx.compose.runtime.Composable

/**
 * key may be null; type and item take an Int index.
 */
class ContentInterval(
    override val key: ((Int) -> Any)?,
    override val type: (Int) -> Any?,
    val item: @Composable ItemScope.(Int) -> Unit
) : KeyedInterval
