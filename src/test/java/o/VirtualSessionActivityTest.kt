package o

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.prirero.android.R
import com.prirero.android.functions.OpenNavFunction
import com.prirero.android.ui.livestream.LiveStreamComposeFragment
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import common.PlaybackRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VirtualSessionActivityTest {
    private val server = StubServer.start(0)

    @Before
    fun activate() {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO03"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        Injection.provideEventRepository().currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    private var controller: ActivityController<VirtualSessionActivity>? = null

    @After
    fun tearDown() {
        // Leaving the screen lets the shared player go, so no playback runs into the next test; its
        // stop-watching call is let through before the server stops.
        controller?.pause()?.stop()?.destroy()
        Screen.settle(500)
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        server.stop()
    }

    private fun open(liveStreamId: String): Activity {
        val intent = VirtualSessionActivity.buildIntentWithArgs(ApplicationProvider.getApplicationContext(), null, liveStreamId)
        controller = Robolectric.buildActivity(VirtualSessionActivity::class.java, intent).setup()
        return controller!!.get().also { Screen.settle(1500) }
    }

    /** The Compose nodes of the screen. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun walk(v: View): List<SemanticsNode> = when {
            v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(true)
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    private fun click(activity: Activity, text: String) {
        nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config
        }.config[SemanticsActions.OnClick].action!!()
        Screen.settle(1000)
    }

    @Test
    fun theSessionOpensWithItsStreamAndAQuestionAskedIsListedAndUpvoted() {
        val activity = open("ls-keynote")
        assertTrue(PlaybackRepository.getInstance()!!.playbackController.currentUrl!!.endsWith("/media/keynote.m3u8"))
        assertTrue(Screen.texts(activity).contains("Questions"))

        nodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("How fast is the engine?"))
        Screen.settle(200)
        click(activity, "Ask")
        assertTrue(Screen.texts(activity).contains("How fast is the engine?"))

        click(activity, "Upvote (0)")
        assertTrue(Screen.texts(activity).contains("Upvote (1)"))
    }

    @Test
    fun aPollAnsweredShowsItsResult() {
        val activity = open("ls-keynote")
        assertTrue(Screen.texts(activity).contains("Which talk are you most looking forward to?"))

        click(activity, "Compilers")
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Compilers: 1", "Analytical engines: 0")))
    }

    @Test
    fun aNavDocWithALiveStreamOpensTheSession() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = Fragment().also { host.supportFragmentManager.beginTransaction().add(it, null).commitNow() }
        OpenNavFunction().loadNavDocument(fragment, mapOf("id" to "keynote", "navtype" to "webview_nav", "live_stream_id" to "ls-keynote"))

        val started = shadowOf(host).nextStartedActivity
        assertEquals(VirtualSessionActivity::class.java.name, started.component!!.className)
        assertEquals("ls-keynote", started.getStringExtra(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY))
    }

    @Test
    fun backLeavesFullscreenFirstAndLeavingTheAppKeepsAPlayingSessionInPictureInPicture() {
        val activity = open("ls-keynote") as ComponentActivity
        click(activity, "Fullscreen")
        assertFalse(Screen.texts(activity).contains("Questions"))

        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(500)
        assertTrue(Screen.texts(activity).contains("Questions"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        // Leaving the app goes on in a picture-in-picture window while the stream plays.
        controller!!.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun anUnknownStreamShowsTheFailureStaysOutOfPictureInPictureAndBackClosesIt() {
        val activity = open("ls-none") as ComponentActivity
        assertEquals(listOf("The live stream could not be loaded.", "Close"), Screen.texts(activity).takeLast(2))
        controller!!.userLeaving()
        assertFalse(activity.isInPictureInPictureMode)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
