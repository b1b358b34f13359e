/*
 * Draws the blocked-user screen into a bitmap under native graphics and samples one pixel to
 * compare its background before and after a contrast mode is loaded. The server is started when
 * the test instance is built and handed to DsUrlOverride. tearDown loads an empty contrast config,
 * clears the repository's event through reflection and stops the server, so later tests begin from
 * the default look.
 */
package com.prirero.android.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.os.bundleOf
import app.Injection
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import o.ContrastModeHelperProvider
import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testing.Screen

/** The landing page takes no contrast colours; a screen the app navigates to from it (the blocked-user screen) does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContrastModeScreenTest {
    private val server = StubServer.start(0).also { DsUrlOverride.update(it.baseUrl()) }

    @After
    fun tearDown() {
        ContrastModeHelperProvider.provide().load(ObjectMapper().readTree("{}"))
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        DsUrlOverride.update("")
        server.stop()
    }

    @Test
    fun `switching the contrast mode recolours the next screen opened`() {
        val activity = Screen.launch() as PrireRoActivity
        Injection.provideEventRepository().currentEvent = PrireRoEvent(eid = "demo-event", pid = "p-ada", appEIDPID = "demo-event-p-ada")
        fun backgroundColour(): Int {
            // Each call navigates again, so the second sample comes from a freshly built screen
            // that reads the contrast colours anew.
            activity.navController!!.navigate(R.id.to_fragment_blocked_user, bundleOf("ARGS_AUTHOR_ID" to "p-grace"))
            Screen.settle(500)
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Samples at half the width and nine tenths of the height: on a 1080 by 1920 root that
            // is pixel (540, 1728), low on the screen and away from the top.
            return bitmap.getPixel(root.width / 2, root.height * 9 / 10)
        }
        assertEquals(Color.WHITE, backgroundColour())

        // With a dark appearance and backgroundColor3 set, the screen's background is expected to
        // take exactly that colour.
        ContrastModeHelperProvider.provide().load(ObjectMapper().readTree("""{"appearance":"dark","backgroundColor3":"#101010"}"""))
        assertEquals(Color.parseColor("#101010"), backgroundColour())
    }
}
