package o

import android.Manifest
import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ChatViewModel
import app.Injection
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.fragments.conversation.ConversationNavFragment
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.ui.videocall.VideoCallFragment
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.Screen
import testing.ShadowProcessCameraProvider

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowProcessCameraProvider::class])
class VideoCallActivityTest {
    @get:Rule val backend = Backend()

    @After
    fun tearDown() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
    }

    private fun activate(code: String): PrireRoEvent {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        return ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java).also { Injection.provideEventRepository().currentEvent = it }
    }

    private fun node(event: PrireRoEvent, path: String) = OkHttpClient().newCall(
        Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path").header("x-auth-token", event.authKey!!).build()
    ).execute().body!!.string()

    /**
     * Joins from Ada's thread: the row of Alan's call start offers Join, which asks the conversation's screen for the
     * call. The rows are made and bound as that screen does (it is not created: NavFrg's hidden home lookup), with no
     * event held while they are made (RenderValues' hidden helper table, README).
     */
    private fun joinFromTheThread(ada: PrireRoEvent): ChatViewModel {
        val mapper = ObjectMapperFactory.getMapper()
        val doc = mapper.readValue(node(ada, "nav/conversations"), NavDoc::class.java) as MessageNavDoc
        val messages = mapper.readValue<List<Map<String, Any>>>(node(ada, "conversations/conv-1/messages"))
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        val screen = ConversationNavFragment().apply { setNavDoc(doc) }
        screen.tagLatestCallStartForUI(messages)
        val rows = messages.map { screen.preCalculateRow(it) }
        Injection.provideEventRepository().currentEvent = ada

        val model = ChatViewModel(doc, "conv-1")
        val adapter = ConversationAdapter(doc, model, mapOf("p-alan" to "Alan")).apply { setList(rows) }
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)), 0)
        adapter.onBindViewHolder(row, rows.size - 1)
        assertEquals("Call started", row.body.text.toString())
        var asked = false
        model.voidEvent.observeForever { asked = true }
        row.button.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(asked)
        return model
    }

    private fun script(path: String): Map<*, *> = runBlocking {
        Injection.appScriptsExecutor.executeForResult(AppScriptInfo(path, mapOf("conversation_id" to "conv-1")), Map::class.java)!!
    }

    /** Ada opens the call of her conversation with Alan, who started it, from their thread; the call screen is reached with the node's join answer. */
    private fun openCall(): Pair<VideoCallActivity, NavHostFragment> {
        // The coordinator lives as long as the app; a hung-up call of an earlier test keeps its session there.
        Injection.videoCallCoordinator().session = null
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activate("PRDEMO02")
        script("chats/start-video-call")
        val model = joinFromTheThread(activate("PRDEMO01"))

        // What the conversation's screen does when asked: it opens the call screen for the conversation.
        val context = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.createIntent(context, model.sessionId, "conv-1")).setup().get()
        Screen.settle(500)
        val host = activity.supportFragmentManager.findFragmentById(com.prirero.wipo.R.id.video_call_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.dialog_video_call_onboarding, host.navController.currentDestination!!.id)

        // Joining asks the node for the call through hidden URL lookups; the node's join answer is handed to the call as they would,
        // with the onboarding's camera and microphone choices.
        val answer = script("chats/join-video-call")
        val config = answer["videoSessionConfig"] as Map<*, *>
        val args = VideoCallFragment.videoCallArgs("${answer["token"]}", "${config["apiKey"]}", "${config["sessionId"]}")
        args.putBoolean(VideoCallFragment.START_WITH_VIDEO, true)
        args.putBoolean(VideoCallFragment.START_WITH_AUDIO, true)
        host.navController.navigate(R.id.to_fragment_video_call, args)
        Screen.settle(500)
        // The coordinator publishes a second after the session connected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Screen.settle(1000)
        return activity to host
    }

    @Test
    fun aCallFromAConversationShowsItsParticipantsAndEndsOnHangUp() {
        val (activity, host) = openCall()
        val nav = host.navController
        assertTrue(Screen.texts(activity).toString(), "Alan Turing" in Screen.texts(activity))

        activity.findViewById<android.view.View>(R.id.fab_hang_up)!!.performClick()
        Screen.settle(300)
        assertEquals(R.id.dialog_hang_up, nav.currentDestination!!.id)
        val dialog = host.childFragmentManager.fragments.last()
        dialog.requireView().findViewById<android.view.View>(R.id.hang_up)!!.performClick()
        Screen.settle(500)
        assertTrue(activity.isFinishing)
        assertFalse(Injection.videoCallCoordinator().active)
        assertEquals(emptyList<Any>(), Injection.videoCallCoordinator().subscribers.value)
    }

    @Test
    fun muteTurnsTheLocalAudioOffAndAModeratorsRequestUnmutesIt() {
        val (activity, host) = openCall()
        val mute = activity.findViewById<android.view.View>(R.id.fab_mute)!!
        val coordinator = Injection.videoCallCoordinator()
        val publisher = coordinator.publisher.value!!
        assertTrue(publisher.publishAudio && mute.isSelected)
        mute.performClick()
        assertFalse(publisher.publishAudio || mute.isSelected)

        // The moderator's "askUnmute" signal, as the session's signal listener hands it on, opens the unmute dialog.
        val session = coordinator.session!!
        VideoCallCoordinator.handleSignal(session, coordinator, session, "askUnmute")
        Screen.settle(500)
        assertEquals(R.id.dialog_unmute, host.navController.currentDestination!!.id)
        host.childFragmentManager.fragments.last().requireView().findViewById<android.view.View>(R.id.unmute)!!.performClick()
        Screen.settle(500)
        assertTrue(publisher.publishAudio && mute.isSelected)
    }

    @Test
    fun thePictureInPictureButtonShowsTheCallInOneTile() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val (activity, _) = openCall()
        activity.findViewById<android.view.View>(R.id.fab_pip)!!.performClick()
        Screen.settle(500)
        assertTrue(activity.isInPictureInPictureMode)
        // The system then tells the activity of the mode change.
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        Screen.settle(300)
        assertTrue(activity.findViewById<android.view.View>(R.id.container_pip)!!.isShown)
        assertFalse(activity.findViewById<android.view.View>(R.id.fab_hang_up)!!.isShown)
    }
}
