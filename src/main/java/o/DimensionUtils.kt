package o

import android.content.res.Resources

/** Converts density-independent sizes to pixels with the display's density. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
