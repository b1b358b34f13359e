/*
 * Builds a row-content composable once, when the object initializes. The composable shows the text
 * "Request permission". The lambda goes into a ComposableLambdaHolder, and content exposes it.
 */
package o

/**
 * Holds the content lambda that shows the "Request permission" label.
 */
object RequestPermissionContent {
    @JvmStatic
    val content: Function3<RowContentScope, ComposerContext, Int, Unit>

    init {
        val label: Function3<RowContentScope, ComposerContext, Int, Unit> = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                textLabel("Request permission", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        }
        val holder = ComposableLambdaHolder(-2123763255, false)
        holder.update(label)
        @Suppress("UNCHECKED_CAST")
        content = holder as Function3<RowContentScope, ComposerContext, Int, Unit>
    }
}
