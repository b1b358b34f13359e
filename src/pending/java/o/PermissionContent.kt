package o

import androidx.compose.runtime.Composable

object PermissionContent {
    /**
     * Returns the same shared lambda on every call, never a new one.
     */
    fun permissionContent(): @Composable (ContentScope) -> Unit = content
}

private val content: @Composable (ContentScope) -> Unit = {
    Text2("Request permission")
}
