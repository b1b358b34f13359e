package util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import common.MainApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/** The pictures a block sends: read from the device, compressed, kept in the app's cache. */
object ImageUtils {

    private const val JPEG_QUALITY = 80

    /** The picture at [uri]; turned upright by its orientation tag when [correctOrientation]. */
    fun loadBitmap(resolver: ContentResolver, uri: Uri, correctOrientation: Boolean): Bitmap {
        val bitmap = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not a picture: $uri")
        return if (correctOrientation) BitmapUtils.correctOrientation(bitmap) else bitmap
    }

    /** [bitmap] as JPEG bytes. */
    fun compressToStream(bitmap: Bitmap): ByteArrayOutputStream =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }

    /** Writes [stream] to the file [name] in the app's cache and gives that file's path. */
    fun readStreamAsString(stream: InputStream, name: String?): String {
        val file = File(MainApplication.getInstance().cacheDir, name ?: "image_${System.currentTimeMillis()}.jpg")
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }

    /** What [view] shows now, as a picture. */
    fun getBackgroundBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
