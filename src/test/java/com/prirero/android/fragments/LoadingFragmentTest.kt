package com.prirero.android.fragments

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class LoadingFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
    }

    @After
    fun stopServer() {
        DsUrlOverride.update("")
        server.stop()
    }

    /** The loading navigation shows its title over the spinner only; cancel closes it. */
    @Test
    fun indeterminateLoadingShowsItsTitleAndCancelCloses() {
        val activity = Screen.launch() as PrireRoActivity
        activity.navController!!.navigate(R.id.to_fragment_loading, LoadingFragment.loadingArgs(true, "Downloading"))
        Screen.settle(300)
        assertEquals(R.id.fragment_loading, activity.navController!!.currentDestination?.id)
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Downloading"))

        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<LoadingFragment>().single()
        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<ProgressBar>(R.id.loading_progressBar)!!.visibility)
        assertEquals(View.GONE, root.findViewById<ProgressBar>(R.id.definite_circle_bar)!!.visibility)

        root.findViewById<Button>(R.id.cancel_button)!!.performClick()
        Screen.settle(300)
        assertNotEquals(R.id.fragment_loading, activity.navController!!.currentDestination?.id)
    }
}
