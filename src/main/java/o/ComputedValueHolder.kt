/*
 * Ties a result-producing block to composition: the block runs when the holder is remembered, and
 * its result is disposed and dropped once the holder is forgotten.
 */
package o

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

internal class ComputedValueHolder(private val block: (DisposableEffectScope?) -> DisposableEffectResult) : RememberObserver {
    private var value: DisposableEffectResult? = null

    override fun onRemembered() {
        this.value = this.block.invoke(CoroutineScopeFactory.scope())
    }

    override fun onForgotten() {
        this.value?.dispose()
        this.value = null
    }

    override fun onAbandoned() {
    }
}
