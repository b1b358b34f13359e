package o

import androidx.compose.runtime.Composable

/**
 * Holds a shared composable lambda.
 */
object MapperVersionContent {

    /**
     * Built once, so every caller shares the same lambda instance.
     */
    val content: @Composable (ContentScope, Elevation) -> Unit = { scope, elevation ->
        SlotContent.Render(scope, elevation)
    }
}
