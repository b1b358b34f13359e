package common

import androidx.compose.runtime.DisposableEffectResult

/**
 * [DisposableEffectResult] that calls [ItemHolder.release] once for every count held by the holder.
 */
class ItemHolderRelease(
    private val header: ItemHolder
) : DisposableEffectResult {
    override fun dispose() {
        // Count is read at dispose time; a zero count releases nothing.
        val i = (header.countState as ReadableValue).read() as Int
        repeat(i) { header.release() }
    }
}
