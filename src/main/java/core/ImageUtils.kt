package core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Image helpers of the screens. */
object ImageUtils {
    fun toBitmap(drawable: Drawable?): Bitmap? = drawable?.toBitmap()
}
