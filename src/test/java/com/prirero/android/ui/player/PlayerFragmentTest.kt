package com.prirero.android.ui.player

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prirero.android.R
import common.PlaybackRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {

    @Test
    fun theScreenPlaysItsAddressOnTheSharedPlayerAndLetsThePlayerGoWhenLeft() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        val player = PlaybackRepository.getInstance()!!.playbackController
        val fragment = PlayerFragment().apply {
            arguments = PlayerFragment.buildArgsWithSound("http://127.0.0.1:9/live/keynote.m3u8", null, true)
        }
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("http://127.0.0.1:9/live/keynote.m3u8", player.currentUrl)
        assertTrue(player.listeners.contains(fragment))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.button_mute_player)!!.visibility)

        activity.pause().stop()
        assertFalse(player.isInUse())
        assertNull(player.currentUrl)
    }
}
