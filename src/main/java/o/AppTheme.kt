package o

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The Compose theme of the app's Compose screens. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
