/*
 * TopicBlock holds a block id, a sequence of BlockItems and a theme, and returns edited copies
 * when items are removed, updated, replaced from action data or added from inline block info. Each
 * edit finds its target with hasId, turns the sequence into a list, changes that list and wraps it
 * back through copy. When nothing matches, the same instance comes back. updateContent converts
 * incoming content and action data with the given ObjectMapper and treats a failed conversion as
 * null. The companion builds a map key with decryptString, which runs Feistel-style rounds using
 * keys and helpers reached through cached reflective calls named by methodName.
 */
package o

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.modules.feed.data.TopicContent
import java.lang.reflect.Method
import shared.CipherState
import kotlin.sequences.Sequence

data class TopicBlock(
    override val id: String,
    override val data: Sequence<BlockItem>,
    override val theme: JsonNode,
    val blockAction: AppScriptInfo?,
    val shouldShowUserInitials: Boolean
) : Block(
    id = id,
    data = data,
    theme = theme
) {
    override fun removeItem(id: String): Block {
        // data is walked here and again by toList and elementAt, so the sequence must allow
        // repeated iteration.
        val indexOfId = data.indexOfFirst { item -> item.hasId(id) }
        if (indexOfId < 0) {
            return this
        }
        val newBlocks = ArrayList(data.toList())

        val item: BlockItem? =
            data.elementAt(indexOfId).withoutItem(id)

        // A null from withoutItem drops the whole entry. For example, removing from index 2 of
        // five items leaves four items; otherwise the slot gets the reduced item.
        if (item != null) {
            newBlocks[indexOfId] = item
        } else {
            newBlocks.removeAt(indexOfId)
        }

        return copy(data = newBlocks.asSequence()) ?: this
    }

    override fun updateItem(id: String, data: Any): Block {
        val index = this.data.indexOfFirst { item -> item.hasId(id) }
        if (index < 0) {
            return this
        }
        val newBlocks = ArrayList(this.data.toList())

        // Only the slot at index changes; the other items keep their positions.
        val item: BlockItem =
            this.data.elementAt(index)
                .withData(data, id)
        newBlocks[index] = item

        return copy(data = newBlocks.asSequence()) ?: this
    }

    override fun updateContent(id: String, content: Any?, actionData: Any?, mapper: ObjectMapper): Block {
        // A matching block id rebuilds items from action data; any other id is passed to the
        // items.
        return if (id == this.id) {
            val blockContent = try {
                // A null content makes !! throw inside the try, so blockContent becomes null
                // instead of the call failing.
                mapper.convertValue<TopicContent>(content!!)
            } catch (cantConvert: Throwable) {
                null
            }
            val action = try {
                // actionData is wrapped in a one-entry map so it has the shape that
                // MultipleActionBlockData is read from.
                mapper.convertValue<MultipleActionBlockData<TopicContent>>(
                    mapOf(
                        decryptString(TextUtils.lastIndexOf("", '0', 0) + 8, intArrayOf()).intern() to actionData
                    )
                )
            } catch (cantConvert: Throwable) {
                null
            }

            // A failed action conversion leaves the block unchanged.
            if (action == null) {
                this
            } else {
                val newItems = BlockMapper.fromActions(
                    blockContent,
                    action.actions,
                    shouldShowUserInitials
                )
                // Replacement is by class. Every current item whose class matches any new item's
                // class is removed, and the new items go at the end. For example, [A1, B1, C1]
                // updated with [B2] becomes [A1, C1, B2].
                val blockTypes = newItems.map { block -> block::class.java }
                val updatedItems = data.toMutableList()
                    .apply {
                        removeAll { item -> item::class.java in blockTypes }
                        addAll(newItems)
                    }

                copy(data = updatedItems.asSequence())
            }

        } else {
            // Sequence.map is lazy, so withData runs each time the new data is iterated. A null
            // content leaves every item as it is.
            copy(data = data.map { item ->
                if (item.id == id && content != null) item.withData(content, id) else item
            })
        }
    }

    override fun addItem(id: String, action: Any): Block {
        return action.updateData(this, id)
    }

    companion object {
        private val cipherKeys = intArrayOf()
        private val methodNameBytes = byteArrayOf()

        /**
         * current is returned unchanged if an item with this id already exists, if the receiver is
         * not InlineBlockInfo, or if fromInlineBlock gives null. Otherwise the new item is added
         * at the end.
         */
        private fun Any.updateData(current: TopicBlock, id: String): Block {
            val item = current.data.find { it.hasId(id) }

            if (item != null) return current

            (this as? InlineBlockInfo)?.run {
                BlockMapper.fromInlineBlock(
                    this,
                    current.shouldShowUserInitials,
                    authorId
                )
                    ?.let {
                        val items = current.data.toMutableList()
                        items.add(it)
                        // This return inside the inline let exits updateData itself.
                        return current.copy(data = items.asSequence())
                    }
            }
            return current
        }

        // Looks the method up once, caches it and invokes it statically; reflection wrappers are unwrapped.
        private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // The cache is keyed by the int, so lookup runs only on a miss and later calls
                // with the same key reuse the stored Method.
                var method = ObjectReader.MetadataSource.get(cacheKey)
                if (method == null) {
                    method = lookup()
                    ObjectReader.MetadataSource.put(cacheKey, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Each pair of ints becomes four chars, each int split into high and low 16 bits, so
         * output holds two chars per int. Only the first length chars are returned; for example,
         * four ints give eight chars and length 5 keeps five.
         */
        private fun decryptString(length: Int, encrypted: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(encrypted.size * 2)

            // keyCount is the size of the array built here, which is cipherKeys.size.
            val keyCount = IntArray(cipherKeys.size) { i ->
                invokeCached(-1734663134, {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    (ObjectReader.findIgnoreUnknownProperties(
                        26 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (414 - KeyEvent.keyCodeFromString("")).toChar(),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 760
                    ) as Class<*>).getMethod(methodName(-1, 0, 5), Int::class.javaPrimitiveType)
                }, cipherKeys[i]) as Int
            }.size
            val keys = IntArray(keyCount)
            val transformedKeys = IntArray(cipherKeys.size) { i ->
                invokeCached(-1734663134, {
                    (ObjectReader.findIgnoreUnknownProperties(
                        KeyEvent.getDeadChar(0, 0) + 26,
                        (414 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        760 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>).getMethod(methodName(-1, 0, 5), Int::class.javaPrimitiveType)
                }, cipherKeys[i]) as Int
            }
            // The rounds read keys[0] through keys[17], so keys needs at least 18 entries.
            System.arraycopy(transformedKeys, 0, keys, 0, keyCount)

            state.index = 0
            // Each pass reads encrypted[state.index + 1], so the array length must be even. The
            // loop ends only if the call at the end of the pass advances state.index.
            while (state.index < encrypted.size) {
                block[0] = (encrypted[state.index] shr 16).toChar()
                block[1] = encrypted[state.index].toChar()
                block[2] = (encrypted[state.index + 1] shr 16).toChar()
                block[3] = encrypted[state.index + 1].toChar()
                // Char codes run from 0 to 65535, so this rebuilds the original 32-bit ints. For
                // example, 0x00410042 splits into chars 0x0041 and 0x0042 and comes back as
                // 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keys is permuted before each block and again after it, so every block sees a
                // different key order.
                CipherState.permuteKeys(keys)
                // Each round mixes keys[round] into left, passes it through roundFunction,
                // combines the result reflectively and then rotates the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = invokeCached(-1983534203, {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        (ObjectReader.findIgnoreUnknownProperties(
                            View.MeasureSpec.getSize(0) + 4,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            1217 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>).getMethod(
                            methodName(-1, 0, 3),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // The swap undoes the rotation from the last round before the final two keys are
                // applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high half unsigned when it is split back into chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(keys)
                // The four chars of this block fill four consecutive slots starting at state.index
                // * 2.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // moves the state on to the next block
                invokeCached(939511295, {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    (ObjectReader.findIgnoreUnknownProperties(
                        3 - Process.getGidForName(""),
                        (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        Color.blue(0) + 1313
                    ) as Class<*>).getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // A length larger than output.size makes the String constructor throw.
            return String(output, 0, length)
        }

        /**
         * The result has 1 - 4 * lengthFactor bytes. With lengthFactor 0, as in every call here,
         * it has one byte, the loop stops on its first pass and methodNameBytes is never read.
         */
        private fun methodName(offset: Byte, lengthFactor: Byte, seed: Short): String {
            val sizeOffset = lengthFactor * 4
            var position = offset + 4
            var value = 103 - seed
            val bytes = methodNameBytes
            val result = ByteArray(1 - sizeOffset)
            // last is the final index of result, so the loop stops after filling it.
            val last = 0 - sizeOffset
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of value, and the later and 0xFF reads that
                // byte back as unsigned.
                result[index] = value.toByte()
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                position++
                index++
                value = -bytes[position] + value
            }
        }
    }
}
