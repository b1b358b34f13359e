/*
 * Launches the app's activity against a stub server and runs a startPictureInPicturePreview URI,
 * through the function it parses to, from whatever screen the nav host shows. A media URL must
 * open the player screen on the shared playback controller, register the fragment as a listener
 * and hide the mute button, and back must then release the player. A plain web URL must instead
 * start a browser activity.
 */
package com.prirero.android.ui.player

import android.view.View
import androidx.fragment.app.Fragment
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import common.PlaybackRepository
import o.DsUrlOverride
import o.ModalBottomSheetValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.Screen

/** From the start command, the bridge's startPictureInPicturePreview call opens a media URL in the player screen. */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    private lateinit var server: StubServer
    private lateinit var activity: PrireRoActivity

    @Before
    fun start() {
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
        activity = Screen.launch() as PrireRoActivity
    }

    @After
    fun stop() {
        DsUrlOverride.update("")
        server.stop()
    }

    /**
     * Both are getters, so each read looks up the nav host's current screen, after any navigation.
     */
    private val host get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
    private val shown: Fragment get() = host.primaryNavigationFragment!!

    private fun run(uri: String) {
        // Parses the URI into a bridge call, turns it into a function and runs it from the screen
        // shown now; the settle lets the navigation finish.
        ModalBottomSheetValue.parse(uri).toFunction().execute(shown)
        Screen.settle(500)
    }

    @Test
    fun aMediaUrlPlaysInThePlayerScreenOnTheSharedPlayerWhichIsLetGoWhenLeft() {
        // Nothing needs to answer at this URL; the test only checks the URL handed to the player.
        run("""prirero://startPictureInPicturePreview?{"url":"http://127.0.0.1:9/live/keynote.m3u8"}""")
        val fragment = shown as PlayerFragment
        val player = PlaybackRepository.getInstance()!!.playbackController
        assertEquals("http://127.0.0.1:9/live/keynote.m3u8", player.currentUrl)
        assertTrue(player.listeners.contains(fragment))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.button_mute_player)!!.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(500)
        // Leaving the screen must free the shared player and clear its URL.
        assertFalse(player.isInUse())
        assertNull(player.currentUrl)
    }

    @Test
    fun aUrlThatIsNoMediaOpensInABrowserTabInstead() {
        run("""prirero://startPictureInPicturePreview?{"url":"https://example.org/keynote"}""")
        assertFalse(shown is PlayerFragment)
        // The browser tab appears as the next activity the shadow recorded, with the URL as its
        // data.
        assertEquals("https://example.org/keynote", shadowOf(activity).nextStartedActivity.dataString)
    }
}
