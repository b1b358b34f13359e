/*
 * Checks that the captions sheet does not outlive a recreation of the activity that showed it. The
 * sheet is shown with two subtitle tracks and empty callbacks, the activity is recreated, and the
 * new activity's fragment manager must then hold no fragment under the sheet's tag.
 */
package com.prirero.android.fragments.dialogs

import androidx.appcompat.app.AppCompatActivity
import com.prirero.android.R
import common.SubtitleTrack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class CaptionsBottomSheetDialogFragmentTest {

    @Test
    fun theSheetOpenWhenTheScreenIsRecreatedClosesAsItsPlayersCallbacksAreGone() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val captions = listOf(SubtitleTrack(1, "English", "en", true), SubtitleTrack(2, "Deutsch", "de", false))
        CaptionsBottomSheetDialogFragment(captions, {}, {}).show(screen.get().supportFragmentManager, CaptionsBottomSheetDialogFragment.TAG)
        Screen.settle(300)
        // Recreation replaces the activity and its fragment manager; the final check reads the new
        // instance through screen.get().
        screen.recreate()
        Screen.settle(300)
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag(CaptionsBottomSheetDialogFragment.TAG))
    }
}
