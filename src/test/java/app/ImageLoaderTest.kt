package app

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    @get:Rule
    val backend = Backend()

    private fun view() = ImageView(ApplicationProvider.getApplicationContext()).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }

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
        ImageLoader.loadTransformedImage("http://127.0.0.1:1/photo.png", fallen, backend.server.nodeUrl() + "/api/v1/eid/demo-event/event-icon", true, 4)

        settle()
        assertEquals(1, failures)
        assertNotNull(fallen.drawable)
    }
}
