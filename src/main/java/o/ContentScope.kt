package o

import androidx.compose.runtime.Composable

/** The scope a shared slot lambda draws in: the content it holds. */
interface ContentScope {
    val content: @Composable () -> Unit
}
