package app

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    /** An icon url that fails is loaded once more in its plain form, and that failure reaches the listener. */
    @Test
    fun `a failed icon load is retried in the plain form and its failure is reported`() {
        val view = ImageView(ApplicationProvider.getApplicationContext()).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }
        var failures = 0
        var loaded = 0
        ImageLoader.loadImageWithListener("http://127.0.0.1:1/icon.png", view, object : ImageLoader.ImageLoadListener() {
            override fun onLoadingFailed(e: Exception?) { failures++ }
            override fun onLoadingComplete(drawable: Drawable?) { loaded++ }
        })

        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, failures)
        assertEquals(0, loaded)
    }
}
