package o

object ScriptActions {
    val content: (UiComposer, Int) -> Unit

    init {
        // Empty content: it only skips its group when the composer allows it.
        val block: (UiComposer, Int) -> Unit = { composer, changed ->
            if ((changed and 0xb) == 2 && composer.canSkip()) {
                composer.skipGroup()
            }
        }
        val lambda = KeyedLambda(-1741544742, false)
        lambda.update(block)
        // The cast fails at object init unless KeyedLambda implements the (UiComposer, Int) ->
        // Unit function type.
        content = lambda as (UiComposer, Int) -> Unit
    }
}
