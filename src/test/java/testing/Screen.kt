package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app the way the system does, from the manifest: its launcher intent, or the activity
 * whose intent filter takes a deep link. Then lets the app's threads and main looper run until the
 * screen settles, and reads what it shows.
 */
object Screen {
    fun launch(uri: String? = null): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val pm = context.packageManager
        val intent = if (uri.isNullOrBlank()) {
            pm.getLaunchIntentForPackage(context.packageName)!!
        } else {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            val info = pm.resolveActivity(view, 0) ?: error("No activity of the app takes $uri")
            view.setClassName(context.packageName, info.activityInfo.name)
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper while background work (network, database) posts back to it. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity's window and the dialogs open over it, bottom first. */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The texts the screen shows, in drawing order: text views and Compose text nodes. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewRootForTest) {
                v.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out += it.text }
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows(activity).forEach { walk(it) }
        return out
    }

    /** Draws the window's content, and the dialogs over it, into a PNG (needs GraphicsMode NATIVE). */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { window ->
            canvas.save()
            if (window !== root) {
                canvas.drawColor(0x99000000.toInt())
                canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            }
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
