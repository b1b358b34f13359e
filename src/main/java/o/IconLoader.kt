package o

import android.content.Context
import android.graphics.drawable.Drawable
import app.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads an icon (an event icon path or url) at a given size and hands it to an [IconTarget]. */
object IconLoader {

    /** Receives a loaded icon, or [boom] when it could not be loaded. */
    interface IconTarget {
        fun boom()
        fun setDrawable(icon: Drawable)
    }

    @JvmStatic
    fun loadIcon(icon: String, context: Context, width: Int, height: Int, target: IconTarget) {
        Glide.with(context)
            .load(ImageLoader.resolveUrl(icon, isIcon = true))
            .into(object : CustomTarget<Drawable>(width, height) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    target.setDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    target.boom()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
