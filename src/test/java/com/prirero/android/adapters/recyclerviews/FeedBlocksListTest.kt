/*
 * Fetches the demo feed's blocks from a fresh stub server and binds them to
 * BlocksListRecyclerAdapter. The adapter drives a RecyclerView set as a bare activity's content.
 * After a manual layout at a fixed size, the test checks each item's block type and the texts in
 * the post and comment rows.
 */
package com.prirero.android.adapters.recyclerviews

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.R
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The demo feed as a blocks list: each block drawn by the creator of its type, on a card where its type is. */
@RunWith(RobolectricTestRunner::class)
class FeedBlocksListTest {
    /**
     * Each test instance starts its own server, and tearDown stops it.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun feedBlocks(): MutableList<BlockInfo<*, *>> = testing.feedBlocks(server)

    @Test
    fun `the feed's post and its comment show as blocks of their types`() {
        val blocks = feedBlocks()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // MissingNode.getInstance() is passed as the adapter's JSON node argument, a node with no
        // content.
        @Suppress("UNCHECKED_CAST")
        list.adapter = BlocksListRecyclerAdapter(blocks as MutableList<BlockInfo<*, *>>, MissingNode.getInstance())
        // Measuring and laying out by hand at 1080 by 4000 creates the rows, so getChildAt can
        // reach items 2 and 3 without a real frame.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)

        val adapter = list.adapter!!
        // A view type holds more than the block type, so the remainder by ELEVATION_MAGIC_NUMBER
        // is taken before BlockType.fromViewType maps it back.
        assertEquals(listOf(BlockType.FEED_TOPIC, BlockType.FEED_TOPIC, BlockType.FEED_TOPIC, BlockType.FEED_COMMENT, BlockType.TEXT),
            (0 until adapter.itemCount).map { BlockType.fromViewType(adapter.getItemViewType(it) % BlockType.ELEVATION_MAGIC_NUMBER) })
        // Child 2 is the third row, the post, and child 3 is its comment. Both lookups need the
        // layout above to have created these rows.
        assertEquals("Looking forward to the summit! Stop by our booth.",
            list.getChildAt(2).findViewById<TextView>(R.id.tvDescription)!!.text.toString())
        assertEquals("See you there.", list.getChildAt(3).findViewById<TextView>(R.id.tvComment)!!.text.toString())
    }
}
