/*
 * Tests BlocksListViewModel against a local StubServer. Before each test it activates a demo code,
 * stores the returned event as the repository's current event, fetches the feed's nav document and
 * builds the model from it through a SavedStateHandle. Tests drive the model in two ways: by
 * posting custom actions on CustomActionBus, and by running app scripts whose effect is polled
 * from the backend's post list. tearDown clears the event, drains the idling resource and stops
 * the server, so no test sees another test's state.
 */
package app

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.feed.data.TopicContent
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BlocksListViewModelTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()
    private lateinit var event: PrireRoEvent
    private lateinit var model: BlocksListViewModel

    @Before
    fun openFeed() {
        val answer = http.newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // The event also supplies nodeUrl, eid and authKey, which every later request needs;
        // authKey is asserted non-null with !!.
        event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
            .also { Injection.provideEventRepository().currentEvent = it }
        val feed = http.newCall(
            Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/nav/feed").header("x-auth-token", event.authKey!!).build()
        ).execute().body!!.string()
        val doc = ObjectMapperFactory.getMapper().readValue(feed, NavDoc::class.java) as BlocksListNavDoc
        model = BlocksListViewModel(analyticsTracker = Injection.eventTracker, stateHandle = SavedStateHandle(mapOf("nav_doc" to doc)))
    }

    @After
    fun tearDown() {
        // The repository's public event field is reset by reflection.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        // Decrements until the idling resource reports idle, which undoes any count that
        // unfinished work left raised.
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    /**
     * Polls the condition every 20 ms for up to 10 s and idles the main looper between tries. The
     * final idle also runs after a timeout, so the assertion that follows reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idling once after sending runs any handler posted to the main looper before the test reads
     * model.state.
     */
    private fun send(name: String, vararg params: Pair<String, Any?>) {
        CustomActionBus.send(CustomAction(name, mapOf(*params)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the get-posts app script synchronously and returns its "posts" list; the unchecked
     * casts throw if the answer has another shape.
     */
    private fun posts(): List<Map<*, *>> = runBlocking {
        (Injection.provideEventRepository().postAppScriptFlowHandleCall(AppScriptInfo("feed-ui/get-posts", emptyMap())) as Map<*, *>)["posts"] as List<Map<*, *>>
    }

    @Test
    fun `a post written from the feed is stored by the backend and inserted at the top of the feed`() {
        // After new-content, the feed is expected to hold only post-1 and one event whose
        // actionLabel is "New posts".
        send("blocks:new-content", "target" to "feed", "blocks" to arrayListOf(mapOf("id" to "post-1", "type" to "block_text")), "action_label" to "New posts")
        assertEquals(listOf("post-1"), model.state.blocks!!.map { it.id })
        assertEquals("New posts", model.state.events.single().actionLabel)

        model.runAppScript("write_a_post", "feed", AppScriptInfo("feed-ui/create-post", mapOf("text" to "Lunch at noon?")))
        // runAppScript does not wait for the backend, so the test polls until a post with this
        // text exists.
        settle { posts().any { it["text"] == "Lunch at noon?" } }
        val written = posts().first { it["text"] == "Lunch at noon?" }
        assertEquals(event.pid, (written["author"] as Map<*, *>)["pid"])

        // With no add_to, the inserted block is expected first: [written id, post-1].
        send("blocks:insert", "target" to "feed", "block" to mapOf("id" to written["_id"], "type" to "block_text", "author_id" to event.pid))
        assertEquals(listOf(written["_id"], "post-1"), model.state.blocks!!.map { it.id })
    }

    @Test
    fun `blocks asked for at the bottom go after the last one, also in an empty feed`() {
        send("blocks:new-content", "target" to "feed", "blocks" to arrayListOf(mapOf("id" to "post-1", "type" to "block_text")))
        // With add_to "bottom", the block is appended, giving [post-1, post-2].
        send("blocks:insert", "target" to "feed", "add_to" to "bottom", "blocks" to listOf(mapOf("id" to "post-2", "type" to "block_text")))
        assertEquals(listOf("post-1", "post-2"), model.state.blocks!!.map { it.id })

        send("blocks:remove", "target" to "post-1")
        send("blocks:remove", "target" to "post-2")
        // By this point both posts have been removed, so the bottom insert must also work on an
        // empty list and yields [post-3].
        send("blocks:insert", "target" to "feed", "add_to" to "bottom", "block" to mapOf("id" to "post-3", "type" to "block_text"))
        assertEquals(listOf("post-3"), model.state.blocks!!.map { it.id })
    }

    @Test
    fun `a reply goes under its post and its removal leaves the post in place`() {
        send("blocks:new-content", "target" to "feed", "blocks" to arrayListOf(mapOf("id" to "post-1", "type" to "block_text")))
        // The target is a post id, so the reply becomes a child of that post, wrapped as
        // InlineBlockInfo, and the top-level list keeps a single block.
        send("blocks:insert", "target" to "post-1", "block" to mapOf("id" to "reply-1", "type" to "block_feed_reply"))
        val post = model.state.blocks!!.single()
        assertTrue(post.children.single().block is InlineBlockInfo)

        send("blocks:remove", "target" to "reply-1")
        assertEquals(listOf("post-1"), model.state.blocks!!.map { it.id })
        assertTrue(model.state.blocks!!.single().children.isEmpty())
    }

    @Test
    fun `a reply sent from the compose screen is stored under its post`() {
        model.runAppScript("send_data", "post-1", AppScriptInfo("feed-ui/create-post", mapOf("is_reply" to true, "postId" to "post-1", "text" to "Count me in")))
        // The test expects post-1 to reach commentsCount 2: the comment "See you there." plus the
        // new reply. The post list must stay at 3, so the reply is not stored as a post of its
        // own.
        settle { posts().first { it["_id"] == "post-1" }["commentsCount"] == 2 }
        val post = posts().first { it["_id"] == "post-1" }
        assertEquals(listOf("See you there.", "Count me in"), (post["comments"] as List<Map<*, *>>).map { it["text"] })
        assertEquals(3, posts().size)
    }

    @Test
    fun `a post with a photo uploads the photo with it and the feed shows the photo`() {
        // The camera's photo, as the attachment block hands it on ("_media_meta": the file, its type and size).
        val photo = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "photo.jpg")
        // Writes an 8×8 ARGB bitmap as a JPEG at quality 80; the media map refers to this file by
        // its path.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        val media = hashMapOf<String, Any>("contentType" to "image/jpeg", "data" to photo.path, "size" to mapOf("image_height" to 8, "image_width" to 8))
        model.runAppScript("send_data", "compose", AppScriptInfo("feed-ui/create-post", mapOf("text" to "Our booth", "_media_meta" to media)))
        settle { posts().any { it["text"] == "Our booth" } }

        val feed = http.newCall(
            Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/blocks/feed").header("x-auth-token", event.authKey!!).build()
        ).execute().body!!.string()
        // The first block of the feed is expected to be the new post; its TopicContent carries the
        // description and the image URL.
        val post = ObjectMapperFactory.mapper().readValue<List<BlockInfo<*, *>>>(feed).first()
        val content = post.embeddedBlockData!!.content as TopicContent
        assertEquals("Our booth", content.description)
        val shown = http.newCall(Request.Builder().url(content.imageUrl!!).header("x-auth-token", event.authKey!!).build()).execute().body!!.bytes()
        // The served image must match the uploaded file byte for byte.
        assertTrue(shown.contentEquals(photo.readBytes()))
    }

    /** A model of a list whose data source is [source]; the event is cleared after, as the data-source loads here run without one. */
    private fun listWith(source: String) = BlocksListViewModel(analyticsTracker = Injection.eventTracker, stateHandle = SavedStateHandle(mapOf("nav_doc" to
        ObjectMapperFactory.getObjectMapper().readValue("""{"_id":"feed","navtype":"feed","data_source":$source}""", NavDoc::class.java))))
        .also { common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null) }

    @Test
    fun `a source that fails to load ends the refresh with its error`() {
        // Here source is a string, not a list, so the Enum source fails to load. The refresh must
        // end with isRefreshing false and an IllegalArgumentException as the error.
        val list = listWith("""{"source_type":"Enum","source":"not blocks"}""")
        list.refresh()
        settle { !list.state.isRefreshing }
        assertEquals(false, list.state.isRefreshing)
        assertTrue(list.state.error is IllegalArgumentException)
    }

    @Test
    fun `a refresh drops the next page still loading`() {
        val list = listWith("""{"source_type":"Enum","source":[]}""")
        list.loadBlocks(true)
        // the refresh's own load (a URL source, with no event) ends at once with nothing; the page's answer comes after
        com.prirero.android.models.DataSource::class.java.getDeclaredField("sourceType").apply { isAccessible = true }
            .set(list.navDoc!!.dataSource, com.prirero.android.models.DataSource.Type.URL)
        // The refresh starts while the page from loadBlocks(true) is still pending.
        list.refresh()
        // The sleep gives the pending page time to answer, and settle { true } idles the looper
        // once. A null blocks list shows that the late page was discarded.
        Thread.sleep(500)
        settle { true }
        assertEquals(null, list.state.blocks)
    }
}
