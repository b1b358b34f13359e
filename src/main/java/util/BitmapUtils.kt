package util

import android.graphics.Bitmap

/** Bitmap helpers of the camera. */
object BitmapUtils {

    /**
     * The photo as it is kept: the capture has already been turned by the camera's rotation degrees, and the
     * device's turn is written beside it (MediaStore column or EXIF tag), so the pixels stay as captured.
     * A recycled bitmap can't be kept and is refused.
     */
    @JvmStatic
    fun correctOrientation(bitmap: Bitmap): Bitmap {
        require(!bitmap.isRecycled) { "The photo was released" }
        return bitmap
    }
}
