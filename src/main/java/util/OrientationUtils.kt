/*
 * Maps display rotations to degrees and degrees to EXIF orientation constants, and builds the fade
 * that shows or hides camera controls. The fade is returned unstarted and changes the view's
 * visibility through its listener.
 */
package util

import android.view.Surface
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.exifinterface.media.ExifInterface

/** Conversions between display rotations, degrees and EXIF orientations, and the show/hide animation of camera controls. */
object OrientationUtils {

    @JvmStatic
    fun displayRotationToDegrees(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

    @JvmStatic
    fun degreesToExifOrientation(degrees: Int): Int = when ((degrees % 360 + 360) % 360) {
        90 -> ExifInterface.ORIENTATION_ROTATE_90
        180 -> ExifInterface.ORIENTATION_ROTATE_180
        270 -> ExifInterface.ORIENTATION_ROTATE_270
        else -> ExifInterface.ORIENTATION_NORMAL
    }

    /** Fades [view] in or out; the view takes [visibility] when the fade ends. */
    @JvmStatic
    fun visibilityAnimation(view: View, visibility: Int): Animation {
        val show = visibility == View.VISIBLE
        return AlphaAnimation(if (show) 0f else 1f, if (show) 1f else 0f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // A shown view must be visible at the start or the fade-in would not be seen;
                    // a hidden view stays visible until the fade-out ends.
                    if (show) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Applying the requested value at the end lets the same fade finish as either
                    // GONE or INVISIBLE.
                    view.visibility = visibility
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }
}
