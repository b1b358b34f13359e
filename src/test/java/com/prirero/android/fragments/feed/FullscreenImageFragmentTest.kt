/*
 * Drives a post image from its frame to a full-screen view and back, on the real app activity,
 * against the server of a Backend rule. An ImageView inside a ConstraintLayout is attached to the
 * shown screen's view so FeedHelper.showPostImage can load the node's event icon into it. A click
 * on the image then navigates to the full-screen destination, where the requested orientation is
 * unlocked. The toolbar's navigation button returns to the landing page, which locks portrait
 * again.
 */
package com.prirero.android.fragments.feed

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.helpers.FeedHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screen
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class FullscreenImageFragmentTest {
    @get:Rule
    val backend = Backend()
    /**
     * A getter, so each use reads the server of the rule instance JUnit is running for this test.
     */
    private val server get() = backend.server

    @Test
    fun `a tap on a post's image opens it full screen, turns freely while shown and goes back on the toolbar's arrow`() {
        val activity = Screen.launch() as PrireRoActivity
        val url = server.nodeUrl() + "/api/v1/eid/demo-event/event-icon"
        // A post's image, as the feed blocks show it: loaded into its frame, a tap opens it full screen.
        val post = ConstraintLayout(activity)
        // The post is added to the first child of the view of the fragment shown inside the nav
        // host, so it sits in the live hierarchy. That child must be a ViewGroup or the cast
        // fails.
        val image = ImageView(activity).also { post.addView(it, ConstraintLayout.LayoutParams(100, 100)) }
        ((activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup).addView(post)
        FeedHelper.showPostImage(url, post, image, false, null, "A post", 1.0)
        Screen.settle()
        assertEquals(View.VISIBLE, post.visibility)
        image.performClick()
        Screen.settle()
        assertEquals(R.id.fragment_fullscreen_image, activity.navController?.currentDestination?.id)
        // While the full-screen image is shown, no orientation is requested, so the screen may
        // turn freely.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertNotNull(activity.findViewById<ImageView>(R.id.imagePreview)!!.drawable)

        // The up arrow is found as the first ImageButton among the toolbar's children; first()
        // throws if there is none.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        Screen.settle(500)
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
        // Leaving the full-screen image restores the portrait lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
