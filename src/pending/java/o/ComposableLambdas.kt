/*
 * Creates four LambdaHolder instances, each with its own integer key and the same body, which
 * either runs the passed content with the composer or skips to the end of its group. Only the
 * first is exposed, as sharedLambda, cast through RestartableLambda to a three-argument function
 * type. Each body fills in the changed bits from the composer when they are empty and passes only
 * the bits under 0xe on to content.
 */
package o

object ComposableLambdas {
    @JvmStatic
    val sharedLambda: ((UiComposer, Int) -> Unit, UiComposer, Int) -> Unit

    init {
        val sharedHolder = LambdaHolder(997835932, false)
        sharedHolder.update { content: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int ->
            var dirty = changed
            // When none of the 0xe bits are set, the composer decides: 4 if it reports the content
            // instance changed, else 2; for example, changed 0 with an unchanged instance gives
            // dirty 2.
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 4 else 2
            }
            // Nothing to recompose when the content is unchanged and the composer may skip
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Tracing dirty 2: 2 and 0x5b is 2, not 18, so the skip branch is not taken and
                // content runs with 2.
                content(composer, dirty and 0xe)
            }
        }
        // Both casts are checked at runtime and throw ClassCastException if the holder is not of
        // that type.
        sharedLambda = sharedHolder as RestartableLambda as ((UiComposer, Int) -> Unit, UiComposer, Int) -> Unit

        // Same body as the shared one under a different key; the result stays local to init.
        val holder2 = LambdaHolder(2105616367, false)
        holder2.update { content: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int ->
            var dirty = changed
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 4 else 2
            }
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                content(composer, dirty and 0xe)
            }
        }
        val lambda2 = holder2 as RestartableLambda as Function3<Any?, UiComposer, Int, Any?>

        val holder3 = LambdaHolder(434140383, false)
        holder3.update { content: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int ->
            var dirty = changed
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 4 else 2
            }
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                content(composer, dirty and 0xe)
            }
        }
        val lambda3 = holder3 as RestartableLambda as Function3<Any?, UiComposer, Int, Any?>

        val holder4 = LambdaHolder(-34833998, false)
        holder4.update { content: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int ->
            var dirty = changed
            if ((dirty and 0xe) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 4 else 2
            }
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                content(composer, dirty and 0xe)
            }
        }
        val lambda4 = holder4 as RestartableLambda as Function3<Any?, UiComposer, Int, Any?>
    }
}
