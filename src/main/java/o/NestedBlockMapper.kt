/*
 * Holds a tree of block mappers and returns rebuilt copies when a child is removed or updated.
 * remove and update find the first child whose containsKey matches the key and swap in that
 * child's result. copyWith carries blockId, scriptInfo, isEnabled and tag over to the new
 * instance. Each operation copies the children into a fresh list rather than editing the current
 * sequence.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.modules.feed.InlineBlockInfo

data class NestedBlockMapper(
    val children: Sequence<BlockMapper>,
    val blockId: String,
    var scriptInfo: AppScriptInfo?,
    var isEnabled: Boolean,
    val tag: String?
) : BlockMapper(blockId, scriptInfo) {
    companion object {
        private fun copyWith(
            mapper: NestedBlockMapper,
            children: Sequence<BlockMapper>
        ): NestedBlockMapper = NestedBlockMapper(
            children,
            mapper.blockId,
            mapper.scriptInfo,
            mapper.isEnabled,
            mapper.tag
        )
    }

    override fun id(): String = blockId

    override fun containsKey(key: String): Boolean =
        super.containsKey(key) || children.any { it.containsKey(key) }

    override fun remove(key: String): BlockMapper? {
        // A null result tells the parent to drop this whole mapper.
        if (blockId == key) return null

        val index = children.indexOfFirst { it.containsKey(key) }
        if (index >= 0) {
            val updated = children.toMutableList<BlockMapper?>().apply {
                set(index, children.elementAt(index).remove(key))
            }
            // Null results are filtered out, so with children [A, B] where B returns null, the
            // copy holds only [A].
            return copyWith(this, updated.filterNotNull().asSequence())
        }

        return super.remove(key)
    }

    override fun update(
        source: Any,
        key: String
    ): BlockMapper = when {
        // This branch is checked first, so a Map with a label updates one matching child in place,
        // while a Map without one falls through to conversion.
        source is Map<*, *> && source["label"] != null -> {

            val updatedChildren = children.toMutableList()
            updatedChildren.firstOrNull { it.containsKey(key) }
                ?.let { match ->
                    val index = updatedChildren.indexOf(match)
                    updatedChildren[index] = match.update(source, key)
                }
            copyWith(this, updatedChildren.asSequence())
        }
        source is InlineBlockInfo -> {
            val updatedChildren = children.toMutableList().also {
                // Only single children are replaced here; nested ones are kept, and the new mapper
                // is appended after them.
                it.removeAll { child -> child is SingleBlockMapper }
            }
            source.toNestedBlockMapper(isEnabled, source.authorId)
                ?.let { updatedChildren.add(it) }
            copyWith(this, updatedChildren.asSequence())
        }
        else -> {
            // A failed conversion yields an empty list, which still clears all single and nested
            // children and adds none.
            val newData = runCatching {
                JsonMapperProvider.objectMapper()
                    .convertValue(source, object : TypeReference<List<InlineBlockInfo>>() {})
            }.getOrNull() ?: emptyList<InlineBlockInfo>()

            // Replace the existing block mappers with ones built from the converted list
            val updatedChildren = children.toMutableList().also {
                it.removeAll { child -> child is SingleBlockMapper }
                it.removeAll { child -> child is NestedBlockMapper }
            }
            newData.forEach { blockInfo ->
                blockInfo.toNestedBlockMapper(isEnabled, blockInfo.authorId)?.let { updatedChildren.add(it) }
            }

            copyWith(this, updatedChildren.asSequence())
        }
    }
}
