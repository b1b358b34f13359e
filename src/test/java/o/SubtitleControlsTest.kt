/*
 * Composes SubtitleControls with a mediaId held in Compose state, then changes that id. It checks
 * that the playback controller's listeners still hold exactly one SubtitleTracksCallback, so
 * changing the media does not stack callbacks.
 */
package o

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import common.PlaybackRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeHost

@RunWith(RobolectricTestRunner::class)
class SubtitleControlsTest {
    val compose = createComposeRule()

    @get:Rule val rules: RuleChain = composeHost(compose)

    @Test
    fun aNewMediaIdLeavesOnlyItsOwnCallbackOnTheSession() {
        // The controller is taken from the repository so the test can count the listeners on it.
        val session = PlaybackRepository.setup(ApplicationProvider.getApplicationContext()).playbackController
        val mediaId = mutableStateOf("m1")
        compose.setContent {
            Box { SubtitleControls(this, true, "http://127.0.0.1:9/live/keynote.m3u8", "en", mediaId.value) {} }
        }
        // Each waitForIdle lets recomposition and its effects run before the next step.
        compose.waitForIdle()
        mediaId.value = "m2"
        compose.waitForIdle()
        assertEquals(1, session.listeners.count { it is SubtitleTracksCallback })
        session.stop()
    }
}
