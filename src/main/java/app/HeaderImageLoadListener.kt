/*
 * After a header image loads, caps the header ImageView's maxHeight: the image's height at the
 * view's current width is limited to width / 2.15, but never below the view's current height.
 */
package app

import android.graphics.drawable.Drawable
import core.ImageUtils as BitmapUtils
import kotlin.math.max
import kotlin.math.min

internal class HeaderImageLoadListener : ImageLoader.ImageLoadListener {

    private val this_: BlocksListLayout

    override fun onLoadingComplete(loadedImage: Drawable?) {
        super.onLoadingComplete(loadedImage)
        if (loadedImage == null) {
            return
        }
        val res = BitmapUtils.toBitmap(loadedImage.mutate())
        res?.let {
            val width = this_.blocksViews()!!.headerImage.width.toFloat()
            // For example, a 1080-wide view, a 1000×800 image and a view height of 300 give 864,
            // capped to 502.3, so maxHeight becomes 502.
            val height = (res.height.toFloat() / res.width.toFloat()) * width
            val aspectRatioMax = 2.15f
            val limitedHeight = max(this_.blocksViews()!!.headerImage.height.toFloat(), min(height, width / aspectRatioMax))
            this_.blocksViews()!!.headerImage.maxHeight = limitedHeight.toInt()
        }
    }

    internal constructor(amzLayout: BlocksListLayout) {
        this_ = amzLayout
    }

}
