/*
 * Drives MediaDialogActivity, opened with a web MediaUri, through pause, stop, restart and resume,
 * then counts the MediaWebView children of the dialog root.
 */
package o

import android.content.Intent
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.media.MediaUri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaDialogActivityTest {
    @Test
    fun returningToTheActivityKeepsItsOneMediaView() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MediaDialogActivity::class.java)
            .putExtra("", MediaUri(MediaUri.UriType.WEB, "example.com"))
        val controller = Robolectric.buildActivity(MediaDialogActivity::class.java, intent).setup()
        // Restart and resume run the lifecycle callbacks again. A second MediaWebView here would
        // mean the view was added again rather than kept.
        controller.pause().stop().restart().resume()
        val root = controller.get().findViewById<ViewGroup>(com.pspdfkit.R.id.pspdf__media_dialog_root)!!
        assertEquals(1, (0 until root.childCount).count { root.getChildAt(it) is MediaWebView })
    }
}
