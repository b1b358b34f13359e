/*
 * Opens the loading destination with loadingArgs(true, "Downloading") and checks that the title
 * shows, the indeterminate spinner is visible and the determinate circle is gone. It then clicks
 * cancel and checks that navigation has left the loading destination.
 */
package com.prirero.android.fragments

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screen
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class LoadingFragmentTest {
    @get:Rule
    val backend = Backend()

    /** The loading navigation shows its title over the spinner only; cancel closes it. */
    @Test
    fun indeterminateLoadingShowsItsTitleAndCancelCloses() {
        val activity = Screen.launch() as PrireRoActivity
        // The true argument selects the spinner-only mode that the visibility checks below expect.
        activity.navController!!.navigate(R.id.to_fragment_loading, LoadingFragment.loadingArgs(true, "Downloading"))
        Screen.settle(300)
        assertEquals(R.id.fragment_loading, activity.navController!!.currentDestination?.id)
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Downloading"))

        // Navigation places destinations in the nav host's child fragment manager, so the host is
        // reached as the primary navigation fragment.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<LoadingFragment>().single()
        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<ProgressBar>(R.id.loading_progressBar)!!.visibility)
        assertEquals(View.GONE, root.findViewById<ProgressBar>(R.id.definite_circle_bar)!!.visibility)

        root.findViewById<Button>(R.id.cancel_button)!!.performClick()
        Screen.settle(300)
        // The check only requires leaving the loading screen, not a particular destination.
        assertNotEquals(R.id.fragment_loading, activity.navController!!.currentDestination?.id)
    }
}
