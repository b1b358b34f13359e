/*
 * Drives ImageLoader's load paths with real HTTP: failing urls, a fallback served by the Backend
 * rule's node and a picture served by a local HttpServer. Each test starts loads into small
 * ImageViews, then settle runs the main looper for a fixed 5 s so callbacks posted from background
 * loads are delivered before the assertions.
 */
package app

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    @get:Rule
    val backend = Backend()

    /**
     * The view gets a 10 by 10 size so loads have a target size.
     */
    private fun view() = ImageView(ApplicationProvider.getApplicationContext()).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }

    /**
     * The loop always spends the full 5 s, even if loads finish sooner.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** An icon url that fails is loaded once more in its plain form, and that failure reaches the listener. */
    @Test
    fun `a failed icon load is retried in the plain form and its failure is reported`() {
        val view = view()
        var failures = 0
        var loaded = 0
        ImageLoader.loadImageWithListener("http://127.0.0.1:1/icon.png", view, object : ImageLoader.ImageLoadListener() {
            override fun onLoadingFailed(e: Exception?) { failures++ }
            override fun onLoadingComplete(drawable: Drawable?) { loaded++ }
        })

        settle()
        // The url is tried twice, yet the listener hears of only one failure and never of a
        // success.
        assertEquals(1, failures)
        assertEquals(0, loaded)
    }

    /** The rounded-corner loads tell their listener of a failure, and show the fallback url's image when the url fails. */
    @Test
    fun `the rounded-corner loads report to their listener and fall back to the fallback url`() {
        var failures = 0
        ImageLoader.loadImageWithIntParam("http://127.0.0.1:1/photo.png", view(), null, true, object : ImageLoader.ImageLoadListener() {
            override fun onLoadingFailed(e: Exception?) { failures++ }
        }, 4)
        val fallen = view()
        // The fallback is the event icon served by the Backend rule's node.
        ImageLoader.loadTransformedImage("http://127.0.0.1:1/photo.png", fallen, backend.server.nodeUrl() + "/api/v1/eid/demo-event/event-icon", true, 4)

        settle()
        assertEquals(1, failures)
        // A drawable set on the view shows the fallback image was loaded after the first url
        // failed.
        assertNotNull(fallen.drawable)
    }

    /** A wide picture drawn round shows its middle, not its right edge. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a wide picture drawn round shows its middle`() {
        // A 90 by 30 picture whose columns 30 to 59 are green and the rest blue: pixel 45 of a row
        // is green, pixel 10 blue.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(IntArray(90 * 30) { i -> if (i % 90 in 30 until 60) Color.GREEN else Color.BLUE }, 90, 30, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 picks a free port; every path answers 200 with the PNG bytes.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
            start()
        }
        // A 90 by 90 view is square, so the wide picture must be cropped to a square of 30 before
        // being drawn round.
        val view = view().apply { layoutParams = ViewGroup.LayoutParams(90, 90) }
        ImageLoader.loadImageWithDuration("http://127.0.0.1:${server.address.port}/wide.png", view)
        settle()
        server.stop(0)
        // The cast fails the test if the loader set any other drawable type.
        val shown = (view.drawable as RoundedBitmapDrawable).bitmap!!
        // The centre is green only if the crop is taken from columns 30 to 59; a crop from the
        // right edge would give blue.
        assertEquals(Color.GREEN, shown.getPixel(shown.width / 2, shown.height / 2))
    }
}
