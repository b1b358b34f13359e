/*
 * Keeps a comment feed block as an immutable list of items and returns a new block for every add,
 * remove, update or content change, or the same instance when nothing applies. Each edit turns the
 * item sequence into a mutable list, changes it, and wraps the result through the private copy
 * method so all other fields carry over. For the block's own id, updateContent turns the theme
 * into action data and swaps in freshly mapped items. The companion methods rebuild strings from
 * stored character and byte tables, calling helper methods looked up by reflection and cached by
 * integer key.
 */
package feed

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.modules.feed.data.CommentContent
import java.lang.reflect.Method
import o.Block as FeedBlock
import o.BlockItem
import o.BlockMapper
import shared.CipherState
import support.ReflectionRegistry as HiddenClasses

/**
 * The constructor values are all passed to the FeedBlock parent; shouldShowUserInitials and
 * authorId are kept here so every copy and every mapping call made by the edit methods can reuse
 * them.
 */
class CommentBlock(
    override val id: String,
    override val data: Sequence<BlockItem>,
    override val theme: JsonNode,
    val blockAction: AppScriptInfo?,
    val shouldShowUserInitials: Boolean,
    val authorId: String?
) : FeedBlock(id, data, theme) {

    /**
     * Returns this when any existing item already answers to updateId, so adding the same update
     * twice leaves one item.
     */
    override fun addItem(updateId: String, value: Any): FeedBlock {
        for (item in data) {
            if (item.hasId(updateId)) {
                return this
            }
        }

        val blockData = value
        // Only InlineBlockInfo values are accepted; any other type leaves the block unchanged.
        return if (blockData is InlineBlockInfo) {
            // The author id comes from the incoming info, not from this block's authorId field.
            val newNode = BlockMapper.fromInlineBlock(blockData, shouldShowUserInitials, blockData.authorId)
            if (newNode != null) {
                val updatedItems = data.toMutableList()
                updatedItems.add(newNode)
                // The new item goes at the end, so the order in which items were added is kept.
                copy(data = updatedItems.asSequence())
            } else {
                this
            }
        } else {
            this
        }
    }

    /**
     * Asks the matching item to drop nodeId itself; a null result means nothing of the item
     * remains, so the whole item is removed from the list.
     */
    override fun removeItem(nodeId: String): FeedBlock {
        val index = data.indexOfFirst { it.hasId(nodeId) }
        if (index < 0) return this

        val updatedItems = data.toMutableList()
        val existingNode = data.elementAt(index)
        // elementAt walks the sequence again to reach index, which is the same position
        // indexOfFirst found.
        val newNode = existingNode.withoutItem(nodeId)
        if (newNode != null) {
            updatedItems[index] = newNode
        } else {
            updatedItems.removeAt(index)
        }

        return copy(data = updatedItems.asSequence())
    }

    /**
     * Only the first item that answers to nodeId is replaced; without a match the same instance is
     * returned.
     */
    override fun updateItem(nodeId: String, newData: Any): FeedBlock {
        val index = data.indexOfFirst { it.hasId(nodeId) }
        if (index < 0) return this

        val updatedItems = data.toMutableList()
        val existingNode = data.elementAt(index)
        val newNode = existingNode.withData(newData, nodeId)
        updatedItems[index] = newNode

        return copy(data = updatedItems.asSequence())
    }

    /**
     * Handles two cases: a nodeId of a child item updates that item's data, and this block's own
     * id rebuilds its action items from updateData and updateTheme.
     */
    override fun updateContent(
        nodeId: String,
        updateData: Any?,
        updateTheme: Any?,
        objectMapper: ObjectMapper
    ): FeedBlock {
        // Children are matched by exact id here, not by hasId. With a null updateData every item
        // stays as it is, but a new block is still returned.
        if (id != nodeId) {
            // Sequence.map is lazy, so withData runs each time the new block's data is iterated,
            // not once here.
            val updatedItems = data.map { item ->
                if (item.id == nodeId && updateData != null) item.withData(updateData, nodeId) else item
            }
            return copy(data = updatedItems)
        }

        // A value that cannot be converted to CommentContent becomes null instead of failing the
        // update.
        val updateDataParsed: CommentContent? = updateData?.let {
            runCatching {
                objectMapper.convertValue(it, object : TypeReference<CommentContent>() {})
            }.getOrNull()
        }

        // The theme is wrapped in a one-entry map under the key decodeString puts in keyOut[0];
        // any exception while decoding or converting becomes null.
        val multipleActionData = runCatching {
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), intArrayOf(), false, keyOut)
            objectMapper.convertValue(
                mapOf((keyOut[0] as java.lang.String).intern() to updateTheme),
                object : TypeReference<MultipleActionBlockData<CommentContent>>() {}
            )
        }.getOrNull()

        // Without action data no items can be built, so the block is returned unchanged.
        if (multipleActionData == null) {
            return this
        }

        // The parsed content may be null here; it is passed on to the mapper together with the
        // actions.
        val newItems = BlockMapper.fromActions(
            updateDataParsed,
            multipleActionData.actions,
            shouldShowUserInitials
        )

        // Items of the same kinds as the new ones are replaced by them
        val newTypes = newItems.map { it.javaClass }

        val updatedItems = data.toMutableList()
        // Every existing item whose class matches any new item's class is removed, including more
        // than one of the same class. Example: with items of classes A, B, C and new items of
        // classes B and C, the result is the old A item followed by the new B and C items.
        updatedItems.removeAll { it.javaClass in newTypes }
        updatedItems += newItems

        return copy(data = updatedItems.asSequence())
    }

    /**
     * Builds a new CommentBlock with only the named fields changed; the edit methods rely on it to
     * keep id, theme, blockAction, shouldShowUserInitials and authorId.
     */
    private fun copy(
        id: String = this.id,
        data: Sequence<BlockItem> = this.data,
        theme: JsonNode = this.theme,
        blockAction: AppScriptInfo? = this.blockAction,
        shouldShowUserInitials: Boolean = this.shouldShowUserInitials,
        authorId: String? = this.authorId
    ): CommentBlock {
        return CommentBlock(
            id,
            data,
            theme,
            blockAction,
            shouldShowUserInitials,
            authorId
        )
    }

    override fun toString(): String {
        return "CommentBlock(id=$id, data=$data, theme=$theme, blockAction=$blockAction, " +
            "shouldShowUserInitials=$shouldShowUserInitials, authorId=$authorId)"
    }

    /**
     * Uses the usual 31-multiplier scheme over the same six fields that equals compares, so equal
     * blocks get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + (blockAction?.hashCode() ?: 0)
        result = 31 * result + (if (shouldShowUserInitials) 1 else 0)
        result = 31 * result + (authorId?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the six constructor fields; only another CommentBlock can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentBlock) return false

        if (id != other.id) return false
        if (data != other.data) return false
        if (theme != other.theme) return false
        if (blockAction != other.blockAction) return false
        if (shouldShowUserInitials != other.shouldShowUserInitials) return false
        if (authorId != other.authorId) return false

        return true
    }

    private companion object {
        /**
         * Byte table read by decodeName; each byte after the first is subtracted from the running
         * value.
         */
        private val nameKey: ByteArray = byteArrayOf()
        /**
         * Character table that decodeString maps first and then slices from offset.
         */
        private val charPool: CharArray? = charArrayOf()

        // Decodes an obfuscated string into out[0]
        private fun decodeString(mask: ByteArray?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // state.index is the shared loop counter for the mask, reverse and shift passes and is
            // also handed to the reflected step method.
            val state = CipherState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            // Every character of the pool is mapped before slicing, so the whole table is
            // processed even when only length characters are used.
            var source = charPool
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    mapped[i] = try {
                        // The method is looked up once per cache key and stored, so later
                        // characters skip class loading and the getMethod call.
                        var method = HiddenClasses.methodCache.get(-2079733223)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = HiddenClasses.loadClass(
                                Color.alpha(0) + 4,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1017
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(5, 0, 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            HiddenClasses.methodCache.put(-2079733223, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Throws the cause when there is one, so callers get the exception raised
                        // inside the invoked method and not the reflection wrapper.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            // Takes length characters starting at offset; params must have at least four entries,
            // read as offset, length, shift and rotation.
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)

            if (mask != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    // A mask byte of 1 selects one reflected two-argument method and any other
                    // byte selects the second; both get the current character and the previously
                    // decoded one.
                    if (mask[state.index] == 1.toByte()) {
                        decoded[position] = try {
                            var method = HiddenClasses.methodCache.get(-430072000)
                            if (method == null) {
                                val cls = HiddenClasses.loadClass(
                                    TextUtils.lastIndexOf("", '0') + 5,
                                    (View.MeasureSpec.getMode(0) + 2244).toChar(),
                                    TextUtils.indexOf("", "") + 1289
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(2, 0, 0, nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClasses.methodCache.put(-430072000, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = HiddenClasses.methodCache.get(-1206966178)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = (HiddenClasses.loadClass(
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 34,
                                    (Gravity.getAbsoluteGravity(0, 0) + 36116).toChar(),
                                    98 - Color.green(0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                HiddenClasses.methodCache.put(-1206966178, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded character, not the source one, is the previous value for the
                    // next position, so each output depends on every one before it.
                    previous = decoded[state.index]
                    // The loop body never increments state.index itself, so moving through the
                    // loop depends on this reflected call changing state.
                    try {
                        var method = HiddenClasses.methodCache.get(1928703999)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = HiddenClasses.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                                TextUtils.indexOf("", "", 0).toChar(),
                                1281 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            HiddenClasses.methodCache.put(1928703999, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // Rotates left by rotation places. Example: length 5, rotation 2 gives split 3, and
            // abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reverses the characters after rotation, so the order of the two passes matters.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index = state.index + 1
                }
                chars = reversed
            }

            // Subtracts params[2], the same value as shift, from every character code; a character
            // with code 100 and a shift of 3 becomes code 97.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index = state.index + 1
                }
            }

            out[0] = String(chars)
        }

        // Builds a short name from nameKey into out[0]
        private fun decodeName(seed: Short, start: Int, size: Int, out: Array<Any?>) {
            // position starts at 3 - 2 * start and grows by one before each byte, so nameKey is
            // read from index 4 - 2 * start onward.
            var position = 3 - start * 2
            val key = nameKey
            val scaledSize = size * 3
            var value = 111 - seed
            // The array holds 1 - 3 * size bytes, and the loop stops at index -3 * size. With size
            // 0 it writes one byte equal to 111 - seed and returns before nameKey is read.
            val bytes = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var index = -1
            if (key == null) {
                value = position + -last
            }
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // The hibyte constructor makes each char from a zero high byte and one stored
                    // byte, so every byte becomes one character.
                    out[0] = java.lang.String(bytes, 0) as String
                    return
                }
                value += -key[position]
            }
        }
    }
}
