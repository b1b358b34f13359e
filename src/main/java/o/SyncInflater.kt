/*
 * Binds a row whose title and image follow the shared syncing flag from SyncManager. On each bind
 * it first removes any observer earlier registered for the same item view, then registers a new
 * forever observer. On each change that observer picks the syncing or synced mustache templates,
 * renders them against the row's raw data, and updates the title and image. The image spins when
 * its rendered rotating template is "true". The companion's weak map links each view to its
 * observer, so rebinding a recycled view replaces its observer instead of adding another.
 */
package o

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.BaseRowInflater
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import util.show
import util.visibleOrHidden

class SyncInflater : BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo>() {

    private companion object {
        // Shared, as every bind gets a new inflater instance (RowRenderType.getInflater).
        val observers = WeakHashMap<View, Observer<Boolean>>()
    }

    override fun bindRow(holder: BaseRowInflater.RowViewHolder?, info: BaseRowInfo?) {
        super.bindRow(holder, info)
        // The item view is held weakly so that the forever-registered observer does not keep a
        // detached row alive.
        val ref = WeakReference(holder!!.itemView as ViewGroup)

        val liveData = SyncManager.get().isSyncing
        // This keeps at most one observer per view. Without it, an older observer would go on
        // rendering the previous row's data into a recycled view.
        observers.remove(holder.itemView)?.let { liveData.removeObserver(it) }

        // Not tied to a lifecycle; it stays registered until the row is bound again, or until the
        // weak reference is cleared and the next change removes it.
        val observer = (
            object : Observer<Boolean>{
                // observeForever delivers the current value at once if one has been set, so the
                // row also renders right after binding.
                override fun onChanged(value: Boolean) {
                    val parent = ref.get()
                    if (parent != null) {
                        val renderValues = info!!.rawData
                        val navDoc = getRenderableNavDoc()!!

                        val mustacheTemplates = navDoc.mustacheTemplates

                        val titleTemplate: String?
                        val imgTemplate: String?
                        val imgRotatingTemplate: String?

                        if (value) {
                            // A missing key yields a null template for translate.
                            titleTemplate = mustacheTemplates["syncing_title"] as String?
                            imgTemplate = mustacheTemplates["syncing_img"] as String?
                            imgRotatingTemplate = mustacheTemplates["syncing_img_rotating"] as String?
                        } else {
                            titleTemplate = mustacheTemplates["synced_title"] as String?
                            imgTemplate = mustacheTemplates["synced_img"] as String?
                            imgRotatingTemplate = mustacheTemplates["synced_img_rotating"] as String?
                        }

                        val title: String = translate(titleTemplate, renderValues)
                        val img: String = translate(imgTemplate, renderValues)
                        val imgRotating: String = translate(imgRotatingTemplate, renderValues)

                        val titleTextView : TextView? = parent.findViewById(com.prirero.android.R.id.title)
                        titleTextView?.run {
                            text = title
                            visibleOrHidden(title.isNotEmpty())
                        }

                        // If no image view is found, only the title is updated.
                        val imageView = parent.findViewById<ImageView>(com.pspdfkit.R.id.image)

                        if (imageView != null) {
                            app.ImageLoader.loadImageWithListener(img, imageView, object : app.ImageLoader.ImageLoadListener() {

                                override fun onLoadingComplete(drawable: Drawable?) {

                                    // The match ignores case, so "TRUE" also spins. Any other
                                    // value, including an empty string, clears the animation.
                                    if (imgRotating.equals("true", ignoreCase = true)) {
                                        // This rotates from 0 to 359 degrees about the image's own
                                        // centre. Stopping at 359 means a repeat does not show the
                                        // same angle twice.
                                        val rotateAnimation = RotateAnimation(
                                            0f, 359f,
                                            Animation.RELATIVE_TO_SELF, 0.5f,
                                            Animation.RELATIVE_TO_SELF, 0.5f
                                        )

                                        // One turn takes 1000 ms at constant speed and repeats
                                        // until the animation is cleared.
                                        rotateAnimation.duration = 1000
                                        rotateAnimation.interpolator = LinearInterpolator()
                                        rotateAnimation.repeatCount = Animation.INFINITE

                                        imageView.startAnimation(rotateAnimation)
                                    } else {
                                        // This stops a spin left over from an earlier syncing
                                        // state.
                                        imageView.animation = null
                                    }

                                    imageView.show()
                                }
                            })
                        }
                    } else {
                        // The row's view is gone, so stop listening for sync changes
                        liveData.removeObserver(this)
                    }
                }


            }

        )
        // Recording the observer lets the next bind of this view find it and unregister it.
        observers[holder.itemView] = observer
        liveData.observeForever(observer)
    }

}
