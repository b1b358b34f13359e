package o

import app.DeviceUtils

/**
 * This many dp in pixels of the app's display.
 */
internal fun Float.dpToPx(): Float = DeviceUtils.dpToPx(this)
