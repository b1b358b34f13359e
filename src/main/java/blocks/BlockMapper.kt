/*
 * Turns block descriptions into display records. createBlockRecord picks a builder by block type;
 * topic and comment blocks become flat sequences of feed items, and inline blocks nested inside
 * them are built recursively. Image, list row, list header and empty state builders pass some text
 * fields through a template renderer unless the block's data source turns that off. Each feed link
 * gets its own copy of the root link action, with the link text and metadata added as params. The
 * metadata key name is built at run time by a pair-wise round routine whose round and advance
 * methods are found by reflection and cached in ObjectReader.MetadataSource under fixed int keys.
 */
package blocks

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.cardblock.data.CardBlockData
import com.prirero.android.cardblock.data.CardBlockInfo
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.LinkedText
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType
import com.prirero.android.models.block.EmptyStateBlockInfo
import com.prirero.android.models.block.EmptyStateContent
import com.prirero.android.models.block.ImageBlockInfo
import com.prirero.android.models.block.ImageContent
import com.prirero.android.models.block.ListRowBlockContent
import com.prirero.android.models.block.ListRowBlockInfo
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.models.block.SingleActionBlockData
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.block.TextContent
import com.prirero.android.models.block.common.ListHeaderBlockInfo
import com.prirero.android.models.block.common.ListHeaderContent
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.modules.feed.data.CommentContent
import com.prirero.android.modules.feed.data.InlineContent
import com.prirero.android.modules.feed.data.TopLevelFeedContent
import com.prirero.android.modules.feed.data.TopicContent
import com.prirero.android.utils.RenderValues
import java.lang.reflect.Method
import o.ModuleInstall
import o.ObjectReader
import common.DecodeCursor
import common.TemplateRenderer
import feed.CommentBlock as CommentBlockRecord
import o.ActionBlock as ListRowRecord
import o.Block as BlockRecord
import o.BlockMapper as FeedItem
import o.NestedBlockMapper as InlineBlockItem
import o.PurgeDocumentRequest as CardRecord
import o.SingleBlockMapper as LoadPreviousItem
import o.SeparatorBlock as SeparatorRecord
import o.TopicBlock as TopicBlockRecord
import o.createReader

/**
 * Has no mutable fields of its own. The only cache it uses is ObjectReader.MetadataSource, which
 * is reached through static calls and is shared with other code.
 */
object BlockMapper {
    /**
     * Difference table for methodName: each byte after the first adds the next entry, starting at
     * the position chosen by the step argument. A call that asks for one byte returns before
     * reading it.
     */
    private val methodNameBytes: ByteArray = byteArrayOf()

    /**
     * decodeString uses these four chars. Each mix key is XORed with a 64-bit constant and cut to
     * a char before being added into a half's mix. Each round key is passed unchanged as the last
     * argument of the reflective round method.
     */
    private val firstRoundKey = '\uD958'
    private val secondMixKey = '\u746F'
    private val firstMixKey = '\uA8AB'
    private val secondRoundKey = '\uD026'

    /**
     * isRead is used twice: as shouldShowUserInitials on topic and comment records, and as the
     * read flag on every feed item built under them.
     */
    fun createBlockRecord(blockInfo: BlockInfo<*, *>, isRead: Boolean, metadata: List<String>): BlockRecord {
        // A block with no type gets the same ModuleInstall placeholder as the unsupported types
        // below.
        val type = blockInfo.blockType ?: return ModuleInstall()

        // Because when is used as an expression over the enum, it must cover every case, so a new
        // BlockType constant will not compile until it has a branch.
        return when (type) {
            // The block action is taken from the embedded actions only when they are
            // MultipleActionBlockData.Actions; any other actions type leaves it null.
            BlockType.FEED_TOPIC -> {
                @Suppress("UNCHECKED_CAST")
                TopicBlockRecord(
                    id = blockInfo.id,
                    data = topicItems(blockInfo, isRead),
                    theme = blockInfo.embeddedBlockData.blockTheme,
                    blockAction = blockInfo.embeddedBlockData.actions.let {
                        if(it is MultipleActionBlockData<*>.Actions) {
                            it.blockAction
                        } else {
                            null
                        }
                    },
                    shouldShowUserInitials = isRead
                )
            }

            // Built like the topic branch, except it also passes authorId and its items come from
            // the comment item builder.
            BlockType.FEED_COMMENT -> {
                @Suppress("UNCHECKED_CAST")
                CommentBlockRecord(
                    id = blockInfo.id,
                    data = commentItemsSeq(blockInfo, isRead),
                    theme = blockInfo.embeddedBlockData.blockTheme,
                    blockAction = blockInfo.embeddedBlockData.actions.let {
                        if(it is MultipleActionBlockData<*>.Actions) {
                            it.blockAction
                        } else {
                            null
                        }
                    },
                    shouldShowUserInitials = isRead,
                    authorId = blockInfo.authorId
                )
            }

            // An inline block at the top level gets a placeholder. Inline blocks are shown only
            // through inlineItem, inside a topic, a comment or another inline block.
            BlockType.FEED_INLINE -> {
                ModuleInstall()
            }
            // Each builder below casts blockInfo to one concrete subclass, so a block whose type
            // and class disagree throws ClassCastException.
            BlockType.LIST_ROW -> buildListRowRecord(blockInfo)

            BlockType.LIST_HEADER -> buildListHeader(blockInfo)

            BlockType.EMPTY_STATE -> buildEmptyStateRecord(blockInfo)

            BlockType.TEXT -> buildTextRecord(blockInfo)

            BlockType.IMAGE -> buildImageRecord(blockInfo)
            // buildFeedItems takes an argument array and returns Any, so its result is cast back
            // to SeparatorRecord.
            BlockType.SEPARATOR -> buildFeedItems(arrayOf(blockInfo)) as SeparatorRecord
            BlockType.CARD -> buildCardRecord(blockInfo, isRead)
            BlockType.CONFIG,
            BlockType.UNKNOWN,
            BlockType.SELECT,
            BlockType.MEETING,
            BlockType.ATTACHMENT,
            BlockType.TOGGLE,
            BlockType.EDIT_TEXT,
            BlockType.BANNER_IMAGE,
            BlockType.SLIDER,
            BlockType.LIST -> ModuleInstall()
        }
    }

    /**
     * Joins the comment's time, company and position, skipping null or empty parts. arg0[0] must
     * be a CommentContent, or the cast throws.
     */
    private fun commentText(arg0: Array<*>): Any {
        val content = arg0[0] as CommentContent
        val sb = StringBuilder().apply {
            if (!content.time.isNullOrEmpty()) {
                append(content.time)
            }

            // A joiner goes between time and company only when both are non-empty.
            if (!(content.time.isNullOrEmpty() || content.company.isNullOrEmpty())) {
                append("")
            }

            if (!content.company.isNullOrEmpty()) {
                append(content.company)
            }

            // A joiner goes before position only when position is non-empty and at least one of
            // company or time is non-empty. For example, time and position with no company still
            // get one joiner.
            if (!(content.company.isNullOrEmpty() && content.time.isNullOrEmpty())
                && !content.position.isNullOrEmpty()
            ) {
                append("")
            }

            if (!content.position.isNullOrEmpty()) {
                append(content.position)
            }
        }
        return sb.toString()
    }

    /**
     * Decodes an obfuscated string into out[0]: every pair of chars runs through 16 rounds
     * whose round functions are looked up reflectively and cached.
     */
    private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
        // The loop only moves forward through the reflective advance call at the end of each pass,
        // which gets this cursor; without that call the loop would never end.
        val cursor = DecodeCursor()
        val payload = CharArray(chars.size)
        cursor.position = 0
        val pair = CharArray(2)
        // Reads position and position + 1, so an odd-length input would index past the end.
        while (cursor.position < chars.size) {
            pair[0] = chars[cursor.position]
            pair[1] = chars[cursor.position + 1]

            // Each pair starts from the same sum and runs 16 rounds; the sum drops by a fixed step
            // after every round.
            var sum = 58224
            for (round in 0 until 16) {
                val right = pair[1]
                val left = pair[0]
                // Left half-round: mixes the left char with the running sum and with its own 4-bit
                // left shift plus the first mix key. The 5-bit right shift goes to the round
                // method as a separate argument.
                val leftMixed = (left.code + sum) xor
                    ((left.code shl 4) + (firstMixKey.code.toLong() xor 0xde7256c788f7424buL.toLong()).toInt().toChar().code)
                val leftShifted = left.code ushr 5
                val newRight = try {
                    // Cached Method lookup; the class and name are resolved only on the first
                    // miss.
                    var roundMethod: Any? = ObjectReader.MetadataSource.get(1492766994)
                    if (roundMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // The class is found through findIgnoreUnknownProperties, with three
                        // arguments worked out from platform calls.
                        val roundClass = ObjectReader.findIgnoreUnknownProperties(
                            MotionEvent.axisFromString("") + 5,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            1014 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, nameOut)
                        // The round method is static and takes four ints: the other half, the
                        // mixed value, the shifted value and the round key. Its result is cast to
                        // Char.
                        roundMethod = roundClass.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ObjectReader.MetadataSource.put(1492766994, roundMethod)
                    }
                    (roundMethod as Method).invoke(null, right.code, leftMixed, leftShifted, firstRoundKey.code) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; the cause is
                    // rethrown so callers see the round method's own exception.
                    throw e.cause ?: e
                }
                // The right half is replaced before the second half-round, which mixes from the
                // new right value.
                pair[1] = newRight

                val leftValue = pair[0]
                val rightMixed = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0xde7256c788f7424buL.toLong()).toInt().toChar().code)
                val rightShifted = newRight.code ushr 5
                val newLeft = try {
                    // Uses the same cache key as the first half-round, so after either lookup
                    // succeeds both half-rounds call that one cached method. They differ only in
                    // their arguments and key.
                    var roundMethod: Any? = ObjectReader.MetadataSource.get(1492766994)
                    if (roundMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val roundClass = ObjectReader.findIgnoreUnknownProperties(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            Color.red(0) + 1013
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, nameOut)
                        roundMethod = roundClass.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ObjectReader.MetadataSource.put(1492766994, roundMethod)
                    }
                    (roundMethod as Method).invoke(null, leftValue.code, rightMixed, rightShifted, secondRoundKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                // Lowers the sum once per full round, after both halves have been updated.
                sum -= 40503
            }
            // The processed pair goes back at the same index, so payload keeps the input's layout.
            payload[cursor.position] = pair[0]
            payload[cursor.position + 1] = pair[1]
            // moves the cursor on to the next pair
            try {
                // The advance method has its own cache key. It takes two Object parameters and
                // gets the cursor for both.
                var advanceMethod: Any? = ObjectReader.MetadataSource.get(1327807609)
                if (advanceMethod == null) {
                    val advanceClass = ObjectReader.findIgnoreUnknownProperties(
                        4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (61442 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        728 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    methodName(0, 1, 0, nameOut)
                    advanceMethod = advanceClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ObjectReader.MetadataSource.put(1327807609, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper the same way as the round calls.
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so the padded or even-sized payload is cut to the
        // requested length.
        val result = String(payload, 0, length)
        out[0] = result
    }

    /**
     * Builds the reflective method name from [methodNameBytes] into out[0].
     */
    private fun methodName(index: Int, offset: Int, step: Byte, out: Array<Any?>) {
        // The first byte starts from a fixed base minus 55 times offset, so offset 0 and offset 1
        // give different first bytes.
        val deltas = methodNameBytes
        var value = 122 - offset * 55
        // index sets the output length to 2 * index + 1: index 0 gives one byte and index 1 gives
        // three.
        val size = index * 2 + 1
        // step 0 starts reading deltas at position 4 and step 1 at position 0; every byte after
        // the first uses one more delta.
        var position = 4 - step * 4
        val bytes = ByteArray(size)
        var count = 0
        while (true) {
            bytes[count] = value.toByte()
            if (++count == size) {
                // ISO-8859-1 turns each byte into exactly one char, so the string length equals
                // size.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += deltas[position]
            position++
        }
    }

    private fun resolveText(blockInfo: BlockInfo<*, *>, input: String): String {
        // Rendering is skipped only when the data source exists and returns false. A null data
        // source, or a true result, goes on to render.
        if (blockInfo.dataSource?.shouldRenderResponse() == false) {
            return input
        }

        // Each call renders with a new RenderValues instance.
        return TemplateRenderer.render(input, RenderValues())
    }

    fun buildCardRecord(
        blockInfo: BlockInfo<*, *>,
        isRead: Boolean
    ) : CardRecord {
        // A block that is not a CardBlockInfo still gets a card record with its id and theme, but
        // no items.
        val elements = (blockInfo as? CardBlockInfo)?.embeddedBlockData?.elements ?: emptyList()

        return CardRecord(
            id = blockInfo.id,
            items = elements.map { element ->
                createReader(
                    element,
                    isRead
                )
            }.asSequence(),
            json = blockInfo.embeddedBlockData.blockTheme,
            script = (blockInfo.embeddedBlockData as? CardBlockData)?.cardBlockAction?.let {
                AppScriptInfo.fromPathAndParams(
                    path = it.actionPath,
                    params = ObjectMapper().convertValue(
                        it.actionParams,
                        object : TypeReference<Map<String, Any>>() {})
                )
            }
        )
    }

    /**
     * Unlike the image and list builders, this copies every text and image field as it is, without
     * resolveText.
     */
    private fun buildTextRecord(blockInfo: BlockInfo<*, *>): TextRecord {
        val embeddedData: SingleActionBlockData<TextContent> = (blockInfo as TextBlockInfo).embeddedBlockData
        return TextRecord(
            blockId = blockInfo.id,
            theme = embeddedData.blockTheme,
            bodyText = embeddedData.content.bodyText,
            subtitleText = embeddedData.content.subtitleText,
            titleImageUri = embeddedData.content.titleImageUri,
            leftImageUri = embeddedData.content.leftImageUri,
            rightImageUri = embeddedData.content.rightImageUri,
            actions = embeddedData.actions
        )
    }

    /**
     * The image URI and title are rendered; the content description is copied unrendered.
     */
    private fun buildImageRecord(blockInfo: BlockInfo<*, *>): ImageRecord {
        val embeddedData: SingleActionBlockData<ImageContent> = (blockInfo as ImageBlockInfo).embeddedBlockData
        return ImageRecord(
            blockId = blockInfo.id,
            theme = embeddedData.blockTheme,
            imageUri = resolveText(blockInfo = blockInfo, input = embeddedData.content.imageUri),
            imageContentDescription = embeddedData.content.contentDescription,
            titleText = resolveText(blockInfo = blockInfo, input = embeddedData.content.titleText),
            actions = embeddedData.actions
        )
    }

    /**
     * ListRowRecord is built with positional arguments, so the order id, theme, title, subtitle,
     * right image, actions must match its constructor.
     */
    private fun buildListRowRecord(blockInfo: BlockInfo<*, *>): ListRowRecord {
        val embeddedData: SingleActionBlockData<ListRowBlockContent> = (blockInfo as ListRowBlockInfo).embeddedBlockData
        val subtitleText = resolveText(blockInfo = blockInfo, input = embeddedData.content.subtitleText)
        val titleText = resolveText(blockInfo = blockInfo, input = embeddedData.content.titleText)
        val rightImageUri = resolveText(blockInfo = blockInfo, input = embeddedData.content.rightImageUri)
        return ListRowRecord(
            blockInfo.id,
            embeddedData.blockTheme,
            titleText,
            subtitleText,
            rightImageUri,
            embeddedData.actions
        )
    }

    /**
     * Only the title is rendered; the subtitle is copied raw. blockAction is null when the block
     * has no actions.
     */
    private fun buildListHeader(blockInfo: BlockInfo<*, *>): ListHeaderRecord {
        val embeddedData: MultipleActionBlockData<ListHeaderContent> = (blockInfo as ListHeaderBlockInfo).embeddedBlockData
        return ListHeaderRecord(
            id = blockInfo.id,
            theme = embeddedData.blockTheme,
            titleText = resolveText(blockInfo = blockInfo, input = embeddedData.content.titleText),
            subtitleText = embeddedData.content.subtitle,
            blockAction = embeddedData.actions?.blockAction
        )
    }

    /**
     * Builds a separator from arg0[0], using only the block id and theme.
     */
    private fun buildFeedItems(arg0: Array<*>): Any {
        val blockInfo = arg0[0] as BlockInfo<*, *>
        return SeparatorRecord(
            id = blockInfo.id,
            theme = blockInfo.embeddedBlockData.blockTheme
        )
    }

    /**
     * Both the image URL and the title go through resolveText; blockAction is null when there are
     * no actions.
     */
    private fun buildEmptyStateRecord(blockInfo: BlockInfo<*, *>): EmptyStateRecord {
        val embeddedData: MultipleActionBlockData<EmptyStateContent> = (blockInfo as EmptyStateBlockInfo).embeddedBlockData
        return EmptyStateRecord(
            blockId = blockInfo.id,
            theme = embeddedData.blockTheme,
            imageUrl = resolveText(blockInfo = blockInfo, input = embeddedData.content.imageUrl),
            titleText = resolveText(blockInfo = blockInfo, input = embeddedData.content.titleText),
            blockAction = embeddedData.actions?.blockAction
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun commentItemsSeq(
        blockInfo: BlockInfo<*, *>,
        isRead: Boolean
    ): Sequence<FeedItem> {
        // If the content is not CommentContent, or the actions are not Actions, the result is an
        // empty sequence: no header, footers or menus at all. commentSequence instead accepts null
        // content and still adds the action-driven items.
        val content = blockInfo.embeddedBlockData.content as? CommentContent ?: return emptySequence()
        val actions = blockInfo.embeddedBlockData.actions as? MultipleActionBlockData<CommentContent>.Actions ?: return emptySequence()
        return buildCommentItems(arrayOf<Any?>(content, actions, isRead)) as Sequence<FeedItem>
    }

    @Suppress("UNCHECKED_CAST")
    private fun topicItems(
        blockInfo: BlockInfo<*, *>,
        isRead: Boolean
    ): Sequence<FeedItem> {
        // Same rule as for comments: the wrong content or actions type gives an empty sequence
        // before topicSequence runs.
        val content = blockInfo.embeddedBlockData.content as? TopicContent ?: return emptySequence()
        val actions = blockInfo.embeddedBlockData.actions as? MultipleActionBlockData<TopicContent>.Actions ?: return emptySequence()
        return topicSequence(content, actions, isRead)
    }

    /**
     * Item order: topic body, supplementary row, attachments, inline blocks, footer blocks, footer
     * actions, moderator menu. Null content skips the first four and keeps the action-driven
     * items.
     */
    fun topicSequence(
        content: TopicContent?,
        actions: MultipleActionBlockData<TopicContent>.Actions,
        isRead: Boolean
    ): Sequence<FeedItem> {
        return buildList<FeedItem> {
            if (content != null) {
                // A body item is added only when there is a title or a description; an image or
                // video alone does not create one.
                content.takeIf { it.titleText != null || it.description != null }
                    ?.let { topic ->
                        add(
                            TopicBodyItem(
                                titleText = topic.titleText,
                                textContent = topic.description,
                                channel = topic.feedChannel?.let { feedChannel ->
                                    FeedChannelLabel(preposition = feedChannel.preposition, name = feedChannel.name)
                                },
                                isShowFullText = topic.isShowFullText || (topic.description
                                    ?: "").length <= 200,
                                time = topic.time,
                                imageUri = topic.imageUrl,
                                imageAspectRatio = (topic.imageAspectRatio.takeIf { it > 1.0 } ?: 1.0).toFloat(),
                                videoUrl = topic.videoUrl,
                                videoId = topic.videoId,
                                links = (topic.links ?: emptyList()).map { link ->
                                    FeedLinkItem(
                                        link.label,
                                        link.startIndex,
                                        actions.links?.let { link.cloneWithText(it) }
                                    )
                                },
                                blockAction = actions.blockAction
                            )
                        )
                    }
                // Topic content is cast to TopLevelFeedContent for the supplementary and
                // attachment helpers; a TopicContent that is not one would throw.
                attachmentsFor(content as TopLevelFeedContent, actions)?.let { add(it) }
                addAll((content as TopLevelFeedContent).attachments())
                addAll(
                    content.inlineBlocks.mapNotNull {
                        inlineItem(
                            it,
                            isRead,
                            it.authorId
                        )
                    }
                )
            }
            addAll(footerBlockItems(actions))
            addAll(footerActionItems(actions))
            moderatorMenu(actions)?.let { add(it) }
        }.asSequence()
    }

    @Suppress("UNCHECKED_CAST")
    fun commentSequence(
        content: CommentContent?,
        actions: MultipleActionBlockData<CommentContent>.Actions,
        isRead: Boolean
    ): Sequence<FeedItem> =
        buildCommentItems(arrayOf<Any?>(content, actions, isRead)) as Sequence<FeedItem>

    /**
     * Arguments come in an array in the fixed order comment, actions, isRead; wrong types throw at
     * the casts.
     */
    private fun buildCommentItems(args: Array<*>): Any {
        val comment = args[0] as CommentContent?
        val actions = args[1] as MultipleActionBlockData<*>.Actions
        val isRead = args[2] as Boolean

        // Comment order differs from topics: header, body, supplementary, inline blocks,
        // attachments, contextual menu, footer blocks, footer actions, moderator menu.
        return buildList<FeedItem> {
            if (comment != null) {
                // A header is added only when there is an avatar or a title. Its time field holds
                // the joined time, company and position from commentText.
                if (comment.avatarUrl != null || comment.titleText != null) {
                    val avatarUrl: String? = comment.avatarUrl
                    val titleText: String? = comment.titleText
                    val time: String? = commentText(arrayOf(comment)) as String
                    add(
                        FeedHeaderItem(
                            avatarUrl = avatarUrl,
                            titleText = titleText,
                            time = time,
                            channel = comment.feedChannel?.let { feedChannel ->
                                FeedChannelLabel(preposition = feedChannel.preposition, name = feedChannel.name)
                            },
                            isRead = isRead,
                            feedProfile = actions.feedProfile
                        )
                    )
                }

                // A body is added when there is a message, an image or a video. The 200-char
                // full-text rule and the aspect-ratio floor work the same as for topics.
                if (comment.message != null || comment.commentImageUrl != null || comment.videoUrl != null) {
                    add(
                        FeedBodyItem(
                            textContent = comment.message,
                            isShowFullText = comment.isShowFullText
                                    || (comment.message ?: "").length <= 200,
                            imageUri = comment.commentImageUrl,
                            aspectRatio = (comment.imageAspectRatio.takeIf { it > 1.0 } ?: 1.0).toFloat(),
                            videoUrl = comment.videoUrl,
                            videoId = comment.videoId,
                            links = (comment.links ?: emptyList()).map { link ->
                                FeedLinkItem(
                                    link.label, link.startIndex, actions.links?.let { link.cloneWithText(it) }
                                )
                            }
                        )
                    )
                }
                // Cast to TopLevelFeedContent for the supplementary row; attachments are added
                // only after the inline blocks.
                attachmentsFor(comment as TopLevelFeedContent, actions)?.let { add(it) }

                addAll(
                    comment.inlineBlocks.mapNotNull { inlineItem(it, isRead, it.authorId) }
                )

                addAll(
                    (comment as TopLevelFeedContent).attachments()
                )
            }
            // The contextual menu and the items after it come from actions alone, so they are
            // added even when comment is null.
            contextualMenu(actions)?.let { add(it) }
            addAll(footerBlockItems(actions))
            addAll(footerActionItems(actions))
            moderatorMenu(actions)?.let { add(it) }
        }.asSequence()
    }

    fun inlineItem(
        blockInfo: InlineBlockInfo,
        isRead: Boolean,
        authorId: String?
    ): InlineBlockItem? {
        // Null content makes the whole inline item null, and callers drop it with mapNotNull.
        val inline = blockInfo.embeddedBlockData.content as InlineContent? ?: return null
        val actions = blockInfo.embeddedBlockData.actions as? MultipleActionBlockData<*>.Actions
        // The load-previous row needs both a loadPrevious action and a non-empty previousPage.
        val showPrevious = actions?.loadPrevious != null && !inline.previousPage.isNullOrEmpty()

        val items = buildList<FeedItem> {
            if (showPrevious && actions != null) {
                actions.loadPrevious?.let { inlineScript ->
                    inlineScript.params = inlineScript.cloneParams().apply {
                        this["page"] = inline.previousPage
                    }
                    add(
                        LoadPreviousItem(
                            blockId = actions.loadPrevious?.label ?: "",
                            scriptInfo = inlineScript
                        )
                    )
                }
            }

            // Unlike comments, header and body are always added here, even when all their fields
            // are null.
            add(
                FeedHeaderItem(
                    avatarUrl = inline.avatarUrl,
                    titleText = inline.titleText,
                    time = inline.time,
                    feedProfile = actions?.feedProfile,
                    isRead = isRead
                )
            )

            add(
                FeedBodyItem(
                    textContent = inline.message,
                    imageUri = inline.imageUrl,
                    aspectRatio = (inline.imageAspectRatio.takeIf { it > 1.0 } ?: 1.0).toFloat(),
                    videoUrl = inline.videoUrl,
                    videoId = inline.videoId,
                    links = (inline.links ?: emptyList()).map { link ->
                        FeedLinkItem(link.label, link.startIndex,
                            actions?.links?.let { link.cloneWithText(it) }
                        )
                    }
                )
            )

            // Footers are added only when actions exist; inline items never get a contextual or
            // moderator menu.
            if (actions != null) {
                addAll(
                    footerBlockItems(actions)
                )
                addAll(
                    footerActionItems(actions)
                )
            }

            // Nested inline blocks are built by recursion after the footers, so nesting depth
            // follows the data.
            addAll(
                inline.inlineBlocks.mapNotNull { inlineBlock ->
                    inlineItem(inlineBlock, isRead, inlineBlock.authorId)
                }
            )
        }
        // Positional constructor call: items, block id, null, isRead, authorId.
        return InlineBlockItem(
            items.asSequence(),
            blockInfo.id,
            null,
            isRead,
            authorId
        )
    }

    private fun contextualMenu(actions: MultipleActionBlockData<*>.Actions) : ContextualMenuItem? {
        // Null when there is no feedContextualMenu. Otherwise each menu action becomes an entry
        // with a script built from its path and params.
        return actions.feedContextualMenu?.let {
            ContextualMenuItem(
                items = it.actions.map { action ->
                    ContextualMenuItem.Entry(
                        label = action.label,
                        blockAction = AppScriptInfo.fromPathAndParams(action.path, action.params)
                    )
                },
                dismissIcon = it.iconUrl,
                dismissLabel = it.dismissLabel
            )
        }
    }

    private fun attachmentsFor(
        content: TopLevelFeedContent,
        actions: MultipleActionBlockData<*>.Actions
    ): SupplementaryItem? =
        if (content.supplementaryImageUrl.isNullOrEmpty() && content.supplementaryText.isNullOrEmpty()) {
            null
        } else {
            SupplementaryItem(
                text = content.supplementaryText,
                iconUrl = content.supplementaryImageUrl,
                blockAction = actions.supplementary
            )
        }

    private fun TopLevelFeedContent.attachments(): List<AttachmentItem> =
        attachments.orEmpty().map {
            AttachmentItem(
                titleText = it.label,
                subtitleText = it.subtitle,
                iconUrl = it.iconUrl,
                blockAction = it.action
            )
        }

    /**
     * Null when moderatorActions is null or empty; otherwise one ModeratorActionsItem wraps a
     * button for each action.
     */
    private fun moderatorMenu(actions: MultipleActionBlockData<*>.Actions)
            = actions.moderatorActions.orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.run {
                    map {
                        ModeratorButtonItem(
                            label = it.label,
                            icon = it.iconUrl,
                            isSelectedState = it.isSelected,
                            blockAction = it.action
                        )
                    }
                }?.run {
                    ModeratorActionsItem(
                        actions = this
                    )
                }

    /**
     * A null toolbar or a null footerBlock list both give an empty list.
     */
    private fun footerBlockItems(actions: MultipleActionBlockData<*>.Actions) =
        actions.feedToolbarActions?.footerBlock.orEmpty()
            .map { button ->
                FooterBlockItem(
                    label = button.label,
                    icon = button.iconUrl,
                    blockAction = button.action
                )
            }

    /**
     * Same null handling as footerBlockItems, but over footerActions.
     */
    private fun footerActionItems(actions: MultipleActionBlockData<*>.Actions) =
        actions.feedToolbarActions?.footerActions.orEmpty()
            .map { button ->
                FooterActionItem(
                    label = button.label,
                    icon = button.iconUrl,
                    blockAction = button.action
                )
            }

    /**
     * Clones the link action info and adds the link text and metadata to its params.
     */
    private fun LinkedText.cloneWithText(rootLink: AppScriptInfo): AppScriptInfo {
        // Cloning keeps each link's params separate from the shared root action and from other
        // links.
        val clonedInfo = AppScriptInfo.clone(rootLink)
        // Null params become an empty mutable copy, so the puts below never change the clone's
        // original map.
        val params = clonedInfo.params.orEmpty().toMutableMap()
        params.apply {
            // "text" replaces any value with that key already in the root params.
            put("text", label)
            // Metadata is added only when it is non-null, under a key name that decodeString
            // builds on each call; the name is interned before use as the key.
            metadata?.let {
                val keyOut = arrayOfNulls<Any>(1)
                decodeString(8 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), keyOut)
                put((keyOut[0] as String).intern(), it)
            }
        }
        // The new map replaces the clone's params; rootLink itself is not written to here.
        clonedInfo.params = params
        return clonedInfo
    }
}
