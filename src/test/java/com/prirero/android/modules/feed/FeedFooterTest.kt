/*
 * Draws two feed posts, each with a like button and a bookmark button, into a layout shown by a
 * Robolectric activity, then activates an event on a stub server and makes it the shared
 * repository's current event. tap() clicks a button and pumps the main looper until its label
 * changes, and stored() reads post-1 back through the get-posts script to confirm what the server
 * kept. The Injection object outlives each test, so tearDown clears the event, drains the idling
 * resource and stops the server.
 */
package com.prirero.android.modules.feed

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A post's footer buttons: a tap runs the button's script on the server and the button it answers takes its place. */
@RunWith(RobolectricTestRunner::class)
class FeedFooterTest {
    private val server = StubServer.start(0)
    /**
     * The posts are added to this layout, the content view of an activity already run through
     * setup().
     */
    private val feed = Robolectric.buildActivity(Activity::class.java).setup().get().let { a -> LinearLayout(a).also { a.setContentView(it) } }
    private lateinit var post: TopicBlockCreator.FeedTopicViewHolder
    private lateinit var gone: TopicBlockCreator.FeedTopicViewHolder

    @Before
    fun showPost() {
        // Drawn before the event is current: a block's title goes through RenderValues, which stops
        // on its hidden table once an event is set (an accepted stop).
        post = showPost("post-1")
        gone = showPost("post-gone")
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // stored() runs its script through this same shared repository.
        Injection.provideEventRepository().currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    @After
    fun tearDown() {
        // The field is cleared by reflection; otherwise the event would stay in the shared
        // repository for later tests.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        // Decrementing until idle keeps work counted by an unfinished tap from leaving the shared
        // idling resource busy.
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    /** The post as the feed draws it, with a like button on the left of its footer and a bookmark on the right. */
    private fun showPost(id: String): TopicBlockCreator.FeedTopicViewHolder {
        // The id is spliced into the JSON, so each post's actions carry their own postId.
        val info = ObjectMapperFactory.mapper().readValue(
            """{"id":"$id","type":"block_feed_topic","embedded_block_data":{"block_theme":{},
            "content":{"title_text":"Grace Hopper","description":"Looking forward to the summit!","time":"2h"},
            "actions":{"left_actions":[{"order":0,"label":"1","path":"feed-ui/like-post","params":{"postId":"$id"}}],
            "right_actions":[{"order":2,"label":"Bookmark","path":"feed-ui/bookmark-post","params":{"postId":"$id"}}]}}}""",
            BlockInfo::class.java
        )
        val holder = TopicBlockCreator.FeedTopicViewHolder(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.block_feed_topic, null) as ViewGroup
        )
        TopicBlockCreator().withUpdatedBlockInfo(info).withViewHolder(holder).setupBlockView().themeBlockView()
        feed.addView(holder.blockView)
        return holder
    }

    /**
     * Reads the last child of the first button as text; the casts throw if the button's layout
     * differs.
     */
    private fun label(buttons: ViewGroup) = (buttons.getChildAt(0) as ViewGroup).let { (it.getChildAt(it.childCount - 1) as TextView).text.toString() }

    /** Taps the first button of [buttons] and waits until its label is no longer [was] (or a while has passed). */
    private fun tap(buttons: ViewGroup): String {
        val was = label(buttons)
        buttons.getChildAt(0).performClick()
        // If the label never changes, the loop gives up after five seconds and the old label is
        // returned, which the gone-post test relies on.
        val end = System.currentTimeMillis() + 5_000
        while (label(buttons) == was && System.currentTimeMillis() < end) {
            // Idling runs posted UI updates; the sleep leaves time for the server round trip.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return label(buttons)
    }

    /**
     * The casts assume a map holding a posts list of maps; first throws if post-1 is missing.
     */
    private fun stored(): Map<*, *> = runBlocking {
        ((Injection.provideEventRepository().postAppScriptFlowHandleCall(AppScriptInfo("feed-ui/get-posts", emptyMap())) as Map<*, *>)["posts"] as List<*>)
            .first { (it as Map<*, *>)["_id"] == "post-1" } as Map<*, *>
    }

    @Test
    fun `like and bookmark a post from its footer, then take them back`() {
        assertEquals("Grace Hopper" to "1", post.titleView.text.toString() to label(post.mLeftActions))

        // The same button toggles: a like raises the count from 1 to 2 and sets liked, and the
        // next tap undoes both.
        assertEquals("2", tap(post.mLeftActions))
        assertEquals(true, stored()["liked"])
        assertEquals("1", tap(post.mLeftActions))
        assertEquals(false, stored()["liked"])

        // The bookmark label switches between Bookmark and Bookmarked along with the stored flag.
        assertEquals("Bookmarked", tap(post.mRightActions))
        assertEquals(true, stored()["bookmarked"])
        assertEquals("Bookmark", tap(post.mRightActions))
        assertEquals(false, stored()["bookmarked"])
    }

    @Test
    fun `a like on a post that is gone leaves its button as it was`() {
        assertEquals("1", tap(gone.mLeftActions))
        // post-1's stored count stays 1, so the like on the missing post did not reach it.
        assertEquals(1, (stored()["likesCount"] as Number).toInt())
    }
}
