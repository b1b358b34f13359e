/*
 * Exposes one shared composable, run in a RowScope, that shows a fixed request permission label.
 */
package o

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PermissionContent {
    fun permissionContent(): @Composable (RowScope) -> Unit = content
}

private val content: @Composable (RowScope) -> Unit = {
    Text("Request permission")
}
