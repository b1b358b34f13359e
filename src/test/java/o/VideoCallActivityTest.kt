package o

import android.Manifest
import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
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

    private fun activate(code: String) {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        Injection.provideEventRepository().currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    private fun script(path: String): Map<*, *> = runBlocking {
        Injection.appScriptsExecutor.executeForResult(AppScriptInfo(path, mapOf("conversation_id" to "conv-1")), Map::class.java)!!
    }

    /** Ada opens the call of her conversation with Alan, who started it; the call screen is reached with the node's join answer. */
    private fun openCall(): Pair<VideoCallActivity, NavHostFragment> {
        // The coordinator lives as long as the app; a hung-up call of an earlier test keeps its session there.
        Injection.videoCallCoordinator().session = null
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activate("PRDEMO02")
        script("chats/start-video-call")
        activate("PRDEMO01")

        val context = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.createIntent(context, null, "conv-1")).setup().get()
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

        activity.findViewById<android.view.View>(R.id.fab_pax_list)!!.performClick()
        Screen.settle(500)
        assertEquals(R.id.dialog_pax_list, nav.currentDestination!!.id)
        nav.navigateUp()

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
