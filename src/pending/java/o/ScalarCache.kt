/*
 * Caches one composable lambda per item key and hands the same lambda back while the item keeps
 * its index and content type. Lookups try the map first, then the ItemProvider from itemsProvider.
 * Each lambda finds its key's current index when it composes, and it clears itself from its entry
 * when it leaves composition, so the next getComposable call builds a new one.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf

class ScalarCache
    constructor(
        val content: ComposableContent,
        val itemsProvider: () -> ItemProvider
    )
{
    private val map = linkedMapOf<Any, Entry>()

    fun getContentType(key: Any?): Any? {
        val cached = map[key]
        return if (cached != null) {
            cached.contentType
        } else {
            val header = itemsProvider()
            val index = header.keyToIndexMap[key]
            if (index != null) {
                header.getContentType(index)
            } else {
                null
            }
        }
    }

    /**
     * Wrap the supplied content at [index] with cache features.
     */
    fun getComposable(
        index: Int,
        key: Any
    ): @Composable () -> Unit {
        val cached = map[key]
        val contentType = itemsProvider().getContentType(index)

        // An entry is reused only if its stored index and content type both still match; otherwise
        // a new Entry with no lambda replaces it under the same key.
        val entry =
            if (cached != null && cached.index.value == index && cached.contentType == contentType) {
                cached
            } else {
                Entry(index, key, contentType).also {
                    map[key] = it
                }
            }
        // Storing the built lambda on the entry lets later calls for an unchanged entry return the
        // same instance.
        return entry.composable ?: run {
            val itemContent: @Composable () -> Unit = {
                val header = itemsProvider()
                val mapIndex =
                    header.keyToIndexMap[entry.key]
                val mapIndexOrStored =
                    if (mapIndex != null) {
                        // If the key moved from index 3 to 5, the entry now records 5; a key
                        // missing from the map keeps its stored index.
                        entry.index.value = mapIndex
                        mapIndex
                    } else entry.index.value

                if (mapIndexOrStored < header.itemCount) {
                    val mapKey = header.getKey(mapIndexOrStored)
                    // Content is emitted only when the index is below itemCount and still holds
                    // this key, so a stale index renders nothing.
                    if (mapKey == entry.key) {
                        content.Content(mapKey) {
                            header.Content(mapIndexOrStored)
                        }
                    }
                }
                // Drop the cached lambda once this item leaves the composition
                DisposableEffect(entry.key) {
                    onDispose { entry.composable = null }
                }
            }
            itemContent
        }.apply {
            entry.composable = this
        }
    }

    inner class Entry(
        index: Int,
        val key : Any,
        val contentType : Any?
    ) {
        val index = mutableStateOf(index)
        var composable : (@Composable () -> Unit)? = null // Composable content as lambda "slot"
    }
}
