package com.prirero.android.adapters.recyclerviews

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.MissingNode
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType
import com.prirero.android.utils.ObjectMapperFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun tearDown() = server.stop()

    private fun feedBlocks(): MutableList<BlockInfo<*, *>> {
        val answer = http.newCall(Request.Builder().url(server.baseUrl() + "activate")
            .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        val json = http.newCall(Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/blocks/feed")
            .header("x-auth-token", event.authKey!!).build()).execute().body!!.string()
        return ObjectMapperFactory.mapper().readValue(json)
    }

    @Test
    fun `the feed's post and its comment show as blocks of their types`() {
        val blocks = feedBlocks()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        @Suppress("UNCHECKED_CAST")
        list.adapter = BlocksListRecyclerAdapter(blocks as MutableList<BlockInfo<*, *>>, MissingNode.getInstance())
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)

        val adapter = list.adapter!!
        assertEquals(listOf(BlockType.FEED_TOPIC, BlockType.FEED_COMMENT),
            (0 until adapter.itemCount).map { BlockType.fromViewType(adapter.getItemViewType(it) % BlockType.ELEVATION_MAGIC_NUMBER) })
        assertEquals("Looking forward to the summit! Stop by our booth.",
            list.getChildAt(0).findViewById<TextView>(R.id.tvDescription)!!.text.toString())
        assertEquals("See you there.", list.getChildAt(1).findViewById<TextView>(R.id.tvComment)!!.text.toString())
    }
}
