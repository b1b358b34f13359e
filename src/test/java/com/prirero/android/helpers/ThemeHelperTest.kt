/*
 * Writes a small PNG into the app's files directory and asks ThemeHelper to set it on an ImageView
 * under an empty event theme. It then polls until the view holds a drawable.
 */
package com.prirero.android.helpers

import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.EventTheme
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemeHelperTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun anEventThemeLoadsItsDownloadedImage() {
        val image = File(context.filesDir, "splash.png")
        // A 4 by 4 ARGB bitmap, compressed as a PNG at quality 100, is enough to decode as a real
        // image file.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(context)
        val eventTheme = EventTheme(ObjectMapper().readTree("{}"), false)
        ThemeHelper.getInstance().setBackgroundDrawable(image.path, null, view, eventTheme)
        val deadline = System.currentTimeMillis() + 5000
        // The drawable appears later, so the loop sleeps and drains the main looper every 20 ms
        // for up to 5 s. The check below fails if nothing arrived in that time.
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(view.drawable)
    }
}
