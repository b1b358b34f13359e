/*
 * Holds two Compose lambdas that draw nothing, exposed as content and preview. Each masks i with
 * 0b1011: if the result is 0b0010 and the composer is skipping, it calls skipToGroupEnd; otherwise
 * it composes nothing.
 */
package o

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared empty composable lambdas.
 */
object ContentPreviews {
    @Suppress("UNCHECKED_CAST")
    private val contentLambda = composableLambdaInstance(954879418, false) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) {
            // nothing to compose
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
    val content get() = contentLambda


    @Suppress("UNCHECKED_CAST")
    private val previewLambda = composableLambdaInstance(1918065384, false) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) {
            // nothing to compose
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
    val preview get() = previewLambda
}
