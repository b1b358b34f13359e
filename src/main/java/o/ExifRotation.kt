/*
 * Converts rotation between degree angles, `Surface` rotation constants and `ExifInterface`
 * orientation codes, and builds a centred scale animation that applies a view's visibility when it
 * finishes. The nested abstract listener turns raw sensor angles into right angles and calls
 * `onRotationChanged` only when that snapped value changes, tracking the last value in its own
 * `lastRotation` field.
 */
package o

import android.content.Context
import android.hardware.SensorManager
import android.media.ExifInterface
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object ExifRotation {
    @JvmStatic
    fun toExifOrientation(angle: Int): Int {
        // Adding 360 before the modulo folds negative inputs down to -360 into range, so -90
        // becomes 270 and gives ROTATE_270; any angle that is not a multiple of 90, such as 45, or
        // any angle below -360 throws.
        return when (val normalized = (angle + 360) % 360) {
            0 -> ExifInterface.ORIENTATION_NORMAL
            90 -> ExifInterface.ORIENTATION_ROTATE_90
            180 -> ExifInterface.ORIENTATION_ROTATE_180
            270 -> ExifInterface.ORIENTATION_ROTATE_270
            else -> throw RuntimeException("The peasant broke physics as we all know it. ($normalized) is not a valid degree")
        }
    }

    abstract class OrientationListener(context: Context) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
        @JvmField
        var lastRotation = 0

        @JvmField
        var lastOrientation = 0

        /**
         * Each right angle owns a 90-degree window centred on it, and both 0..45 and 316..359 fall
         * to 0; for example 300 snaps to 270 and 46 snaps to 90.
         */
        private fun snapToRightAngle(angle: Int): Int {
            return when (angle) {
                in 46..135 -> 90
                in 136..225 -> 180
                in 226..315 -> 270
                else -> 0
            }
        }

        override fun onOrientationChanged(orientation: Int) {
            // Unknown readings, such as when the device lies flat, are skipped. Because
            // `lastRotation` starts at 0, a first reading near 0 fires no callback.
            if (orientation != ORIENTATION_UNKNOWN && snapToRightAngle(orientation) != lastRotation) {
                lastRotation = snapToRightAngle(orientation)
                onRotationChanged(lastRotation)
            }
        }

        abstract fun onRotationChanged(rotation: Int)
    }

    @JvmStatic
    fun orientationToDegrees(value: Int): Int {
        // Any value not matched here, including `Surface.ROTATION_0`, maps to 0.
        return when (value) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    @JvmStatic
    fun createVisibilityAnimation(view: View, visibility: Int): Animation {
        // Showing grows the view from zero to full size and any other visibility shrinks it; both
        // scale about the view's centre (0.5, 0.5 relative to itself).
        val fromRatio = if (visibility == View.VISIBLE) 0f else 1f
        val toRatio = if (visibility == View.VISIBLE) 1f else 0f
        return ScaleAnimation(fromRatio, toRatio, fromRatio, toRatio, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                // The new visibility is set only at the end, so a view being hidden stays visible
                // while it shrinks.
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = visibility
                }
            })
        }
    }
}
