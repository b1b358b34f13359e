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
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.prirero.android.fragments.BlocksNavFragment
import com.prirero.android.fragments.dialogs.feed.CameraDialogCallbacks
import com.prirero.android.fragments.dialogs.feed.CameraDialogFragment
import com.prirero.android.models.block.common.AttachmentBlockCreator
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.feed.data.TopicContent
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCamera
import testing.Screen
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
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun send(name: String, vararg params: Pair<String, Any?>) {
        CustomActionBus.send(CustomAction(name, mapOf(*params)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun posts(): List<Map<*, *>> = runBlocking {
        (Injection.provideEventRepository().postAppScriptFlowHandleCall(AppScriptInfo("feed-ui/get-posts", emptyMap())) as Map<*, *>)["posts"] as List<Map<*, *>>
    }

    @Test
    fun `a post written from the feed is stored by the backend and inserted at the top of the feed`() {
        send("blocks:new-content", "target" to "feed", "blocks" to arrayListOf(mapOf("id" to "post-1", "type" to "block_text")), "action_label" to "New posts")
        assertEquals(listOf("post-1"), model.state.blocks!!.map { it.id })
        assertEquals("New posts", model.state.events.single().actionLabel)

        model.runAppScript("write_a_post", "feed", AppScriptInfo("feed-ui/create-post", mapOf("text" to "Lunch at noon?")))
        settle { posts().any { it["text"] == "Lunch at noon?" } }
        val written = posts().first { it["text"] == "Lunch at noon?" }
        assertEquals(event.pid, (written["author"] as Map<*, *>)["pid"])

        send("blocks:insert", "target" to "feed", "block" to mapOf("id" to written["_id"], "type" to "block_text", "author_id" to event.pid))
        assertEquals(listOf(written["_id"], "post-1"), model.state.blocks!!.map { it.id })
    }

    @Test
    fun `a reply goes under its post and its removal leaves the post in place`() {
        send("blocks:new-content", "target" to "feed", "blocks" to arrayListOf(mapOf("id" to "post-1", "type" to "block_text")))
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
        settle { posts().first { it["_id"] == "post-1" }["commentsCount"] == 2 }
        val post = posts().first { it["_id"] == "post-1" }
        assertEquals(listOf("See you there.", "Count me in"), (post["comments"] as List<Map<*, *>>).map { it["text"] })
        assertEquals(1, posts().size)
    }

    @Test
    fun `a photo from the camera is compressed, uploaded with the post and shown with it in the feed`() {
        // The compose screen's attachment block (its input goes under its id), on a screen of blocks. Drawn with no
        // current event: its labels go through RenderValues, which stops on its hidden table once one is set (accepted).
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        val activity = Screen.launch() as AppCompatActivity
        val screen = ComposeScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val info = ObjectMapperFactory.mapper().readValue(
            """{"id":"_media_meta","type":"block_common_attach_image_preview","embedded_block_data":{"block_theme":{},
            "content":{"remove_label":"Remove","supported_types":["image"]}}}""", BlockInfo::class.java
        )
        val block = info.blockType.createBlockViewHolder(screen.view as ViewGroup, false) as AttachmentBlockCreator.AttachmentViewHolder
        (screen.view as ViewGroup).addView(block.itemView)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        info.newBlockCreator.withViewHolder(block).setupBlockView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the button takes no tap in its first 2 s after boot
        block.rlCamera.performClick()
        // The participant allows the camera.
        val ask = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle { activity.supportFragmentManager.findFragmentByTag("FeedCameraDialog") != null }

        // The camera (a device; here the test) hands back the photo it took, as the dialog does once one is accepted.
        val photo = File(activity.filesDir, "IMG_1.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val camera = activity.supportFragmentManager.findFragmentByTag("FeedCameraDialog")!!
        (CameraDialogFragment::class.java.getDeclaredField("cameraDialogCallbacks").apply { isAccessible = true }.get(camera) as CameraDialogCallbacks)
            .onImageAvailable(Uri.fromFile(photo))
        settle { block.mImage.tag != null }
        val compressed = File(block.mImage.tag as String)
        assertEquals(File(activity.cacheDir, "IMG_1.jpg"), compressed)
        Injection.provideEventRepository().currentEvent = event

        model.runAppScript("send_data", "compose", AppScriptInfo("feed-ui/create-post", mapOf("text" to "Our booth", info.id to block.inputValue!!)))
        settle { posts().any { it["text"] == "Our booth" } }
        val feed = http.newCall(
            Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/blocks/feed").header("x-auth-token", event.authKey!!).build()
        ).execute().body!!.string()
        val content = ObjectMapperFactory.mapper().readValue<List<BlockInfo<*, *>>>(feed).first().embeddedBlockData!!.content as TopicContent
        assertEquals("Our booth", content.description)
        val shown = http.newCall(Request.Builder().url(content.imageUrl!!).header("x-auth-token", event.authKey!!).build()).execute().body!!.bytes()
        assertTrue(shown.contentEquals(compressed.readBytes()))
    }
}

/** A screen of blocks holding the compose form's blocks in a frame. */
class ComposeScreen : BlocksNavFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context)
}
