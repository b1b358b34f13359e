/*
 * Decodes a JSON array of four blocks through DecodedBlocksFlow, using BlockInfoListTypeReference
 * for the list type. It then checks the subtype and fields that each entry becomes. The entries
 * give their actions in different shapes, so each block type must read the shape it uses.
 */
package com.prirero.android.models.block

import com.prirero.android.fragments.BlockInfoListTypeReference
import com.prirero.android.fragments.DecodedBlocksFlow
import com.prirero.android.models.block.common.ListHeaderBlockInfo
import com.prirero.android.modules.feed.ConfigBlockInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BlockInfoDecodingTest {

    /**
     * Header actions are one object holding block_action, text actions are an array of params
     * objects, and config actions are an array of flat items. b3 has a type the app does not list.
     */
    private val json = """[
      {"id": "b1", "type": "block_list_header", "embedded_block_data": {
        "content": {"title_text": "Explore", "subtitle": "Two days"},
        "actions": {"block_action": {"path": "actions/open-agenda"}}}},
      {"id": "b2", "type": "block_text", "ui_info": {"height": "DOUBLE"}, "embedded_block_data": {
        "content": {"title_text": "Welcome", "body_text": "Hall A"},
        "actions": [{"params": {"path": "actions/open-document"}}]}},
      {"id": "b3", "type": "block_from_a_later_version", "embedded_block_data": {"content": {"title_text": "New"}}},
      {"id": "c", "type": "block-list-config", "embedded_block_data": {"actions": [{"path": "actions/compose-post", "title": "Write"}]}}
    ]"""

    @Test
    fun blocksListDecodesEachTypeAndReadsUnknownTypesAsText() {
        // first() takes the single decoded list that the flow emits for the one JSON string.
        val blocks = runBlocking { DecodedBlocksFlow(flowOf(json), BlockInfoListTypeReference()).first() }

        val header = blocks[0] as ListHeaderBlockInfo
        assertEquals("Two days", header.embeddedBlockData.content.subtitle)
        assertEquals("actions/open-agenda", header.embeddedBlockData.actions.blockAction.path)

        val text = blocks[1] as TextBlockInfo
        assertEquals("Hall A", text.embeddedBlockData.content.bodyText)
        assertEquals("actions/open-document", text.embeddedBlockData.actions[0].params.path)
        // A height of DOUBLE maps to a multiplier of 2.
        assertEquals(2, text.uiInfo.height.heightMultiplier)

        // An unknown type falls back to TextBlockInfo but keeps its own type string and content.
        assertTrue(blocks[2] is TextBlockInfo)
        assertEquals("block_from_a_later_version", blocks[2].type)
        assertEquals("New", blocks[2].embeddedBlockData.content.titleText)

        // block-list-config uses hyphens, unlike the other type names, and decodes to
        // ConfigBlockInfo.
        val config = blocks[3] as ConfigBlockInfo
        assertEquals("actions/compose-post", config.embeddedBlockData.actions[0].path)
    }
}
