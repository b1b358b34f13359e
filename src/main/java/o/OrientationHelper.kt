package o

import android.content.Context
import android.view.OrientationEventListener

/** The device's physical orientation, for screens locked to portrait (the camera). */
object OrientationHelper {

    /**
     * Follows the sensor and reports the device's turn snapped to quarter turns (0, 90, 180, 270) when it changes.
     * [pendingValue] is the latest turn; [lastValue] is the turn a capture latched.
     */
    abstract class OrientationListener(context: Context?) : OrientationEventListener(context) {
        @JvmField
        var pendingValue = 0

        @JvmField
        var lastValue = 0

        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) return
            val snapped = ((orientation + 45) / 90 % 4) * 90
            if (snapped == pendingValue) return
            pendingValue = snapped
            onOrientationUpdate(snapped)
        }

        abstract fun onOrientationUpdate(orientation: Int)
    }
}
