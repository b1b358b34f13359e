/*
 * Describes one interval of lazy-layout content by a nullable per-index key function, a per-index
 * type function, and a composable that draws the item at an index.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Composable

class ContentInterval(
    override val key: ((Int) -> Any)?,
    override val type: (Int) -> Any?,
    val item: @Composable LazyItemScope.(Int) -> Unit
) : LazyLayoutIntervalContent.Interval
