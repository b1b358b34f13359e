/*
 * Checks StreamPlayer's loading, restart after a stop, and its media url rule, using the Media3
 * engine it exposes.
 */
package app

import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamPlayerTest {
    /**
     * A player is built for each test instance, and each test stops it at the end.
     */
    private val player = StreamPlayer(ApplicationProvider.getApplicationContext(), null, OkHttpClient())

    @Test
    fun aMediaUrlIsLoadedAndPlays() {
        // Port 9 needs no server: the assertions read only the loaded item and playWhenReady.
        player.play("http://127.0.0.1:9/live/keynote.m3u8")
        assertEquals("http://127.0.0.1:9/live/keynote.m3u8", player.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.player.playWhenReady)
        player.stop()
    }

    @Test
    fun aStoppedEngineIsPreparedAgainWhenTheSameUrlPlays() {
        player.play("http://127.0.0.1:9/live/keynote.m3u8")
        // As the engine's error handler does on an HTTP failure.
        player.player.stop()
        player.play("http://127.0.0.1:9/live/keynote.m3u8")
        // Playing the same url again after the engine was stopped prepares it anew, so it leaves
        // STATE_IDLE.
        assertNotEquals(Player.STATE_IDLE, player.player.playbackState)
        player.stop()
    }

    @Test
    fun onlyDashHlsAndMp4PathsAreMediaAndOtherStreamsAreRefused() {
        // The query string does not stop an .mp4 path from counting as media.
        assertTrue(StreamPlayer.isMediaUrl("https://cdn.example/v/intro.mp4?t=1"))
        assertFalse(StreamPlayer.isMediaUrl("https://cdn.example/v/intro.html"))
        // An rtsp url is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { player.play("rtsp://127.0.0.1/live") }
        player.stop()
    }
}
