package o

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.prirero.android.R
import com.prirero.android.functions.OpenNavFunction
import com.prirero.android.ui.livestream.LiveStreamComposeFragment
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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

    private lateinit var event: PrireRoEvent

    @Before
    fun activate() {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO03"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        Injection.provideEventRepository().currentEvent = event
        // The event's live socket, as its sync opens it: the stream's signals come on it.
        Injection.contentUpdatePreferences.connect(null, false)
    }

    private var controller: ActivityController<VirtualSessionActivity>? = null

    @After
    fun tearDown() {
        // Leaving the screen lets the shared player go, so no playback runs into the next test; its
        // stop-watching call is let through before the server stops.
        controller?.pause()?.stop()?.destroy()
        settle(500)
        Injection.contentUpdatePreferences.stop("test over")
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        server.stop()
    }

    /**
     * Opens the session. The view model the fragment makes for itself stops on its hidden
     * content-URL lookup while an event is open (README, "Hidden strings and code"), so before the
     * fragment's view is made its view model store is given the first commit's view model built
     * with the stream's arguments and without the event's presence.
     */
    private fun open(liveStreamId: String): Activity {
        val intent = VirtualSessionActivity.buildIntentWithArgs(ApplicationProvider.getApplicationContext(), null, liveStreamId)
        controller = Robolectric.buildActivity(VirtualSessionActivity::class.java, intent).create()
        val host = controller!!.get().supportFragmentManager.findFragmentById(com.prirero.wipo.R.id.virtual_session_nav_host_fragment)!!
        host.childFragmentManager.executePendingTransactions()
        val fragment = host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveStreamViewModel(
                SavedStateHandle(mapOf(LiveStreamViewModel.LIVE_STREAM_ID_KEY to liveStreamId)),
                DefaultLiveStreamRepository(),
                LiveStreamArgs(event, eventPresent = false),
            ) as T
        })[LiveStreamViewModel::class.java]
        controller!!.start().postCreate(null).resume().visible()
        return controller!!.get().also { settle(1500) }
    }

    /** A moderator's (or the attendee's own) call on the event's node. */
    private fun moderate(path: String, body: String = "{}") {
        OkHttpClient().newCall(
            Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path")
                .apply { event.getServerAuthHeaders().forEach { (name, value) -> header(name, value.toString()) } }
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertTrue(it.isSuccessful) }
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

    /**
     * Runs the main looper, then lays the Compose content out, so what is composed while measuring
     * (the tabs, the poll's scaffold) is there to read.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(millis: Long) {
        Screen.settle(millis)
        val activity = controller?.get() ?: return
        fun walk(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        repeat(2) {
            walk(activity.window.decorView)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun node(activity: Activity, text: String): SemanticsNode = nodes(activity).first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config
    }

    private fun click(activity: Activity, text: String) {
        node(activity, text).config[SemanticsActions.OnClick].action!!()
        settle(1000)
    }

    private fun type(activity: Activity, text: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle(200)
    }

    private fun enabled(activity: Activity, text: String) = SemanticsProperties.Disabled !in node(activity, text).config

    @Test
    fun aQuestionAskedIsListedAndThePollsAreAnsweredWithTheirResultsOverTheSocket() {
        val activity = open("ls-keynote")
        assertTrue(PlaybackRepository.getInstance()!!.playbackController.currentUrl!!.endsWith("/media/keynote.m3u8"))
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Questions", "Poll")))

        // The running poll opened its tab. The question goes through the view model; the list gets
        // it from the stream's socket.
        click(activity, "Questions")
        type(activity, "How fast is the engine?")
        click(activity, "Ask")
        settle(1000)
        assertTrue(Screen.texts(activity).containsAll(listOf("Grace Hopper", "How fast is the engine?")))

        // The choice poll: nothing chosen can't be sent; the votes come over the socket.
        click(activity, "Poll")
        assertTrue(Screen.texts(activity).contains("Which talk are you most looking forward to?"))
        assertFalse(enabled(activity, "Submit"))
        click(activity, "Compilers")
        click(activity, "Submit")
        settle(1000)
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Compilers: 1", "Analytical engines: 0")))

        // A word cloud runs next: an empty answer can't be sent, a word sent shows in the cloud.
        moderate("live-stream/ls-keynote/poll/pe-keynote-2/execute")
        settle(1500)
        assertTrue(Screen.texts(activity).contains("One word for the keynote?"))
        assertFalse(enabled(activity, "Submit"))
        type(activity, "Babbage")
        click(activity, "Submit")
        settle(1000)
        assertTrue(Screen.texts(activity).toString(), nodes(activity).any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Babbage" } == true && SemanticsActions.SetText !in node.config
        })
    }

    @Test
    fun aPollAnswerTheServerRefusesIsNotThanked() {
        val activity = open("ls-keynote")
        // This person answered already on another device: the server refuses a second answer.
        moderate("live-stream/ls-keynote/poll/pe-keynote-1", """{"answers":["a-engines"]}""")
        click(activity, "Poll")
        click(activity, "Compilers")
        click(activity, "Submit")
        settle(1000)
        assertFalse(Screen.texts(activity).toString(), Screen.texts(activity).contains("Thank you for your answer!"))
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
        settle(500)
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
