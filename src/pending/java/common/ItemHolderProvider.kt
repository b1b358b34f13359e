/*
 * Keeps one ItemHolder per header and list across recompositions, updates its index, links it to
 * the enclosing holder, releases it on leaving composition, and provides it to content.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

@Composable
fun ProvideItemHolder(
    header: Any?,
    i: Int,
    itemList: HeldItemList,
    content: @Composable () -> Unit
) {
    val holder = remember(header, itemList) {
        ItemHolder(header, itemList)
    }

    holder.indexState.update(i)

    holder.attachParent(
        LocalItemContainer.current
    )

    DisposableEffect(holder) {
        ItemHolderRelease(header = holder)
    }

    CompositionLocalProvider(LocalItemContainer provides holder, content = content)
}
